/*
 * Shows a list of collection records filtered by a staff member, a time range and an is_hand flag,
 * headed by a total amount passed in by the caller, and lets the user print the loaded rows.
 * initIntent copies the caller's extras into fields. getList turns those fields into request
 * parameters and hands the returned page to the inherited refreshAndLoadUtil. The print row sends
 * the adapter's current list, together with the same total, staff and times, to PrintUtil.
 */
package com.cloud.sale.activity.rijieshoukuan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.ReturnDisplayAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.rijie.ReturnDisplay;
import com.cloud.sale.btprint.PrintUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnDisplayListActivity extends BaseListActivity<ReturnDisplay> {

    private Staff staff;

    private String beginTime;
    private String endTime;
    private String isHand;

    @BindView(R.id.totalMoney)
    TextView totalMoneyTv;
    @BindView(R.id.typePay_dayin)
    LinearLayout typePay_dayin;
    String totalMoney;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Any of these extras may be absent, which leaves the field null; getList then omits the
        // matching filter.
        staff = (Staff) bundle.getSerializable("BEAN");
        beginTime = bundle.getString("STRING");
        endTime = bundle.getString("STRING1");
        isHand = bundle.getString("STRING2");
        totalMoney = bundle.getString("STRING3");

        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_return_display_list;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("收款列表");

        // The total comes from the STRING3 extra as given and is not recomputed from the rows;
        // with no such extra the concatenation shows "¥null".
        totalMoneyTv.setText("¥" + totalMoney);
    }


    @Override
    public BaseRecyeViewAdapter<ReturnDisplay> getAdapter() {
        // Built on the first call and cached in the inherited adapter field, so later calls return
        // the same instance whose list the print handler reads.
        if (adapter == null) {
            adapter = new ReturnDisplayAdapter(activity, new ArrayList<ReturnDisplay>(), R.layout.item_return_display);
        }
        return adapter;
    }

    @OnClick({R.id.typePay_dayin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typePay_dayin:
                // Prints only the rows the adapter holds at click time, next to the caller's total
                // rather than a sum of those rows.
                PrintUtil.printReturnDisplay(adapter.getList(),totalMoney,staff,beginTime,endTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void getList(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        // Each filter is sent only when set; for example, an empty or null beginTime sends no
        // begin_time key at all.
        if(staff!=null){
            params.put("staff_id",staff.getValue().toString());
        }
        if(!TextUtils.isEmpty(beginTime)){
            params.put("begin_time",beginTime);
        }
        if(!TextUtils.isEmpty(endTime)){
            params.put("end_time",endTime);
        }
        if(!TextUtils.isEmpty(isHand)){
            params.put("is_hand",isHand);
        }
        // Both values stay at "0" whatever page and pageSize are passed in.
        params.put("firstRow","0");
        params.put("listRows","0");
        MerchantApiExecute.getInstance().getDisplayList(new ProgressSubscriber<PageList<ReturnDisplay>>(activity) {
            @Override
            public void onNext(PageList<ReturnDisplay> returnDisplayPageList) {
                // The inherited helper takes the returned page and fills the list.
                refreshAndLoadUtil.loadSuccess(returnDisplayPageList);
            }
        },params);
    }
}
