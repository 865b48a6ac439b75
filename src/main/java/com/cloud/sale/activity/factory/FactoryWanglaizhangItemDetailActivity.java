/*
 * Shows one purchase record read-only: the Purchase passed under the "BEAN" key fills bound text
 * views with its type, money, remark and creation date.
 */
package com.cloud.sale.activity.factory;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.bean.Purchase;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.DateUtil;

/****
 * 厂商往来账详情
 */
public class FactoryWanglaizhangItemDetailActivity extends BaseSubActivity {
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.backup_et)
    TextView backupEt;
    @BindView(R.id.chooseTime)
    TextView chooseTime;
    Purchase purchase;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The record must be present under "BEAN", because initPageView reads it without a null
        // check.
        purchase = (Purchase) savedInstanceState.getSerializable("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("费用明细");
        type.setText(purchase.getTypeStr1());
        // Money is shown with a ¥ prefix, so 120.5 becomes ¥120.5.
        money.setText("¥"+purchase.getMoney());
        backupEt.setText(purchase.getRemark());
        // Creation time is cut down to a year-month-day string through DateUtil's sdf_yyyyMMdd
        // format.
        chooseTime.setText(DateUtil.formatDateByFormat(purchase.getCreate_time(), DateUtil.sdf_yyyyMMdd));
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_wanglaizhang_factory_detail;
    }
}
