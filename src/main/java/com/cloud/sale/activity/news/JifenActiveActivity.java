/*
 * Lists staff for activation with points, paged through the list base class and filtered by a
 * staff type chosen in a picker. The UserRecommendInfo passed in the launch bundle supplies the
 * rule text shown in a footer under the list. Each page request sends the row offset, the page
 * size and the current type. Success and failure are reported to refreshAndLoadUtil. Choosing a
 * type or receiving a DataRefreshEvent calls refreshAndLoadUtil.refresh.
 */
package com.cloud.sale.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.StaffJiFenActiveAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.UserRecommendInfo;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

//激活下属员工
public class JifenActiveActivity extends BaseListActivity<Staff> {
    /**
     * Staff type filter sent with every page request. It stays 0, the int default, until a type is
     * picked, so the first request sends type "0".
     */
    int type;
    UserRecommendInfo userRecommendInfo;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Reads the serialized info under key "BEAN". getAdapter later reads its rule, so it has
        // to be set before the adapter is first requested.
        userRecommendInfo = (UserRecommendInfo) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }


    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        // The adapter is built once and reused; the footer layout is set before the rule text is
        // handed to the adapter.
        if (adapter == null) {
            adapter = new StaffJiFenActiveAdapter(activity, new ArrayList(), R.layout.item_staff);
            adapter.setBottomViewResId(R.layout.view_bottom_rule);
            ((StaffJiFenActiveAdapter) adapter).setRule(userRecommendInfo.getRule());
        }
        return adapter;
    }


    @Override
    public void getList(int firstRow, int listParam) {
        Map<String, String> submitParam = new HashMap<String, String>();
        // firstRow is the offset of the first row and listRows is the page size; both are sent as
        // decimal strings.
        submitParam.put("firstRow", firstRow + "");
        submitParam.put("listRows", listParam + "");
        submitParam.put("type", type + "");
        StaffApiExecute.getInstance().getStaffList(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> c) {
                refreshAndLoadUtil.loadSuccess(c);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, submitParam);
    }


    LinearLayout select_type;
    TextView select_result;

    @Override
    protected void initPageView() {
        super.initPageView();
        select_type = findViewById(R.id.select_type);
        select_result = findViewById(R.id.select_result);
        select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Staff types are fetched each time the selector is tapped; if fetching fails, no
                // picker is shown.
                GlobalDataPresenter.getInstance().getStaffType(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> wheelPickerBeans) {

                        NormalPickerView<WheelPickerBean> picker = new NormalPickerView(activity, "选择类型", wheelPickerBeans);
                        picker.setPickerViewListener(new PickerViewListener<WheelPickerBean>() {
                            @Override
                            public void onSelected(WheelPickerBean wheelPickerBean) {
                                super.onSelected(wheelPickerBean);
                                // The picker value is parsed as an int, so a non-numeric value
                                // throws NumberFormatException. type is updated before refresh, so
                                // any request the refresh triggers already carries the new filter.
                                type = Integer.parseInt(wheelPickerBean.getValue().toString());
                                select_result.setText(wheelPickerBean.getShowName());
                                refreshAndLoadUtil.refresh();
                            }
                        });
                        picker.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        });
    }


    @Subscribe
    public void onEvent(DataRefreshEvent refreshDataEvent) {
        refreshAndLoadUtil.refresh();
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jifen_active_staff;
    }
}
