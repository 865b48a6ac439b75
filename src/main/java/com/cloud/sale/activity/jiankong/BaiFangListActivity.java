/*
 * Shows a paged list of visit records that can be narrowed to one staff member. The base list
 * screen asks for each page through getList with a row offset and count, and the result or failure
 * goes back to refreshAndLoadUtil. Tapping the staff row fetches the staff list and shows it in a
 * picker. The pick is stored in the shared staff field and the list is refreshed, so later getList
 * calls send that staff's id.
 */
package com.cloud.sale.activity.jiankong;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.BaiFangDeatilAdapter1;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.BaiFangDetail;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 拜访情况，可以筛选员工
 */
public class BaiFangListActivity extends BaseListActivity<BaiFangDetail> {

    @BindView(R.id.choose_staff_name)
    TextView chooseStaffName;
    @BindView(R.id.choose_staff_ll)
    LinearLayout chooseStaffLl;
    Staff staff;

    @Override
    public BaseRecyeViewAdapter<BaiFangDetail> getAdapter() {
        // The adapter is stored in the inherited field as well as returned, so the base class and
        // this screen use the same instance; each row uses item_baifang.
        adapter = new BaiFangDeatilAdapter1(activity, new ArrayList<BaiFangDetail>(),R.layout.item_baifang);
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String,String> map = new HashMap<>();
        // Paging values go out as decimal strings, so firstRow 20 is sent as "20".
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        // Before anything is picked, staff is null. A picked staff whose id is "0" is handled the
        // same way: no staff_id is sent, so the request is unfiltered.
        if (staff != null && !staff.getId().equals("0")) {
            map.put("staff_id", "" + staff.getId());
        }
        MerchantApiExecute.getInstance().getBaiFangList(new NoProgressSubscriber<PageList<BaiFangDetail>>(){
            @Override
            public void onNext(PageList<BaiFangDetail> baiFangDetailPageList) {
                // The fetched page is handed to the list helper, which fills or extends the list.
                refreshAndLoadUtil.loadSuccess(baiFangDetailPageList);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the list helper is told the load failed
                // so it can leave its loading state.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        },map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("拜访情况");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_baifang_list;
    }


    @OnClick(R.id.choose_staff_ll)
    public void onViewClicked() {
        // A second tap in quick succession is dropped, so the staff list is not fetched twice and
        // two pickers do not open.
        if(DoubleClickUtil.isDoubleClick()){
            return;
        }

       GlobalDataPresenter.getInstance().getStaffList(24, new ActionCallBack<ArrayList<Staff>>() {
           @Override
           public void success(final ArrayList<Staff> staffs) {
               // The fetched staff are also added to the shared staff list held by
               // GlobalDataPresenter.
               GlobalDataPresenter.getInstance().addAllToStaffList(staffs);
               NormalPickerView pickerView = new NormalPickerView(BaiFangListActivity.this.activity, "选择业务员", staffs);
               pickerView.setPickerViewListener(new PickerViewListener(){
                   @Override
                   public void onSelected(WheelPickerBean wheelPickerBean) {
                       super.onSelected(wheelPickerBean);
                       chooseStaffName.setText(wheelPickerBean.getShowName());
                       // The cast holds because the picker was built from the Staff list, so any
                       // selected bean is a Staff.
                       staff = (Staff)wheelPickerBean;
                       // Refreshing reloads from the first page, so the new staff_id applies to
                       // the whole list rather than being mixed into rows already shown.
                       refreshAndLoadUtil.refresh();
                   }
               });
               pickerView.showPicker();
           }

           // On failure nothing happens: no picker opens and the current filter stays as it was.
           @Override
           public void fail() {

           }
       });

    }
}
