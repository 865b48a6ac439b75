/*
 * Lists staff members for monitoring and opens the visit detail screen for a tapped one. The base
 * list activity drives loading through getAdapter and getList. getList fetches the whole staff
 * list in one request, optionally filtered by the name of the staff picked in the selector, and
 * hands it to the refresh helper as a single page. Tapping the selector row loads staff into a
 * picker; a choice stores that staff and triggers a refresh, which calls getList again with the
 * new filter.
 */
package com.cloud.sale.activity.jiankong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.StaffJianKongAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiankongStaffListActivity extends BaseListActivity<Staff> {
    @BindView(R.id.choose_staff_name)
    TextView chooseStaffName;
    @BindView(R.id.choose_staff_ll)
    LinearLayout chooseStaffLl;
    /**
     * The staff chosen in the picker, or null before any choice; getList reads it to build the
     * name filter.
     */
    Staff staff;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jiankong_stafflist;
    }

    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        // Assigns the inherited adapter field as well as returning it. A tapped staff opens
        // BaiFangMingXiActivity unless DoubleClickUtil reports a repeated tap.
        adapter = new StaffJianKongAdapter(activity, new ArrayList(), R.layout.item_staff_jiankong);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
            @Override
            public void onItemClick(View v, Staff item) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ActivityUtils.BaiFangMingXiActivity(activity, item);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map map = new HashMap();
        map.put("firstRow", "" + firstRow);
        // firstRow follows the helper, but listRows is always Integer.MAX_VALUE, so every call
        // asks for all rows from firstRow on.
        map.put("listRows", "" + Integer.MAX_VALUE);
        // A selected staff whose id is "0" adds no name filter, the same as having no selection;
        // any other choice filters by its name.
        if (staff != null && !staff.getId().equals("0")) {
            map.put("name", staff.getName());
        }
        MerchantApiExecute.getInstance().getStaffList(new NoProgressSubscriber<ArrayList<Staff>>() {
            @Override
            public void onNext(ArrayList<Staff> staffs) {
                // The plain list is wrapped in a PageList whose sum equals its size, e.g. 12 staff
                // give sum 12, so the reported total matches what was returned.
                PageList<Staff> pageList = new PageList<Staff>();
                pageList.setInfo(staffs);
                pageList.setSum(staffs.size());
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, the failure is reported to the refresh helper
                // through loadFailer.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("监控");
        setListTitle("姓名", "类型", "拜访情况");

        // Styles the column title row with a rounded white background, 10dp top, left and right
        // margins and a 5dp bottom margin, converted to pixels for the device.
        listWithTitle.listTitle.setBackgroundResource(R.drawable.tv_white_corner10);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listWithTitle.listTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dip2px(activity, 10);
        layoutParams.leftMargin = ScreenUtil.dip2px(activity, 10);
        layoutParams.rightMargin = ScreenUtil.dip2px(activity, 10);
        layoutParams.bottomMargin = ScreenUtil.dip2px(activity, 5);
        listWithTitle.listTitle.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.choose_staff_ll)
    public void onViewClicked() {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        // Loads staff with argument 24, caches them in the shared presenter, then shows them in a
        // picker; fail does nothing, so no picker appears.
        GlobalDataPresenter.getInstance().getStaffList(24, new ActionCallBack<ArrayList<Staff>>() {
            @Override
            public void success(ArrayList<Staff> staffs) {
                GlobalDataPresenter.getInstance().addAllToStaffList(staffs);
                NormalPickerView normalPickerView = new NormalPickerView(activity, "选择业务员", staffs);
                normalPickerView.setPickerViewListener(new PickerViewListener() {
                    @Override
                    public void onSelected(WheelPickerBean wheelPickerBean) {
                        super.onSelected(wheelPickerBean);
                        chooseStaffName.setText(wheelPickerBean.getShowName());
                        // The picked bean is cast back to Staff, which holds because the picker
                        // was filled with Staff objects. refresh then reloads the list through
                        // getList with the new name filter.
                        staff = (Staff) wheelPickerBean;
                        refreshAndLoadUtil.refresh();
                    }
                });
                normalPickerView.showPicker();
            }

            @Override
            public void fail() {

            }
        });
    }
}
