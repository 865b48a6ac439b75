/*
 * Shows a merchant's outstanding debts as a paged, checkable list and lets the user pick which
 * ones to pay. Every row tap or select-all change runs calcTotalMoney, which sums the checked
 * debts, updates the select-all icon and writes the sum into the shared account record as its
 * debt. The next button passes the record, the chosen type and the checked debts to the pay
 * screen, and refuses when nothing is checked.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.QianKuanAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.QianKuan;
import com.cloud.sale.bean.Wanglaizhang;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChooseQianKuanActivity extends BaseListActivity<QianKuan> {
    Wanglaizhang wanglaizhang;
    ChooseType chooseType;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // Both the account record and the chosen type are required; if either is missing,
        // initIntent returns false.
        wanglaizhang = (Wanglaizhang) getIntent().getSerializableExtra("BEAN");
        chooseType = (ChooseType) getIntent().getSerializableExtra("BEAN1");
        if (wanglaizhang == null || chooseType == null) {
            return false;
        }
        return super.initIntent(savedInstanceState);
    }

    @Override
    public BaseRecyeViewAdapter<QianKuan> getAdapter() {
        if (adapter == null) {
            adapter = new QianKuanAdapter(activity, new ArrayList<QianKuan>(), R.layout.item_qiankuan);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<QianKuan>() {
                @Override
                public void onItemClick(View view, QianKuan data) {
                    // Toggling one row recomputes the total and can switch the select-all flag on
                    // or off.
                    data.isChecked = !data.isChecked;
                    adapter.notifyDataSetChanged();
                    calcTotalMoney();
                }
            });
        }
        return adapter;
    }

    /**
     * Adds the parsed debt of each checked row and clears isAll as soon as an unchecked row is
     * found. For example, checked debts "50" and "30.5" plus one unchecked row give 80.5 and leave
     * select-all off. An empty list keeps isAll true, so the box shows as checked and the total is
     * 0.
     */
    private void calcTotalMoney() {
        double d = 0;
        boolean isAll = true;
        for (QianKuan qianKuan : adapter.getList()) {
            if (qianKuan.isChecked) {
                d += CoverUtil.coverString2Double(qianKuan.getDebt());
            } else {
                isAll = false;
            }
        }

        isCheckAll = isAll;
        checkedAll.setBackgroundResource(isCheckAll ? R.drawable.ic_checkbox_pressed : R.drawable.ic_checkbox_normal);
        // The account record's debt is overwritten with the selected sum, and btnNext hands this
        // same record to the pay screen.
        wanglaizhang.setDebt(StringFormatUtil.formatDouble(d));
        totalMoney.setText("¥" + StringFormatUtil.formatDouble(d));
    }


    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.checkedAll)
    ImageView checkedAll;
    /**
     * Select-all state; it is also copied onto each newly loaded page, so later pages arrive
     * checked while it is on.
     */
    boolean isCheckAll;

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("欠款列表");

    }

    @Override
    public void getList(int pageIndex, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", pageIndex + "");
        map.put("listRows", pageSize + "");
        map.put("merchant_id", wanglaizhang.getMerchant_id());
        MerchantApiExecute.getInstance().getQianKuanList(new ProgressSubscriber<PageList<QianKuan>>(activity) {
            @Override
            public void onNext(PageList<QianKuan> userPageInfo) {
                // New rows take the select-all flag before the page is handed over, and the total
                // is then recomputed from the adapter's list.
                for (QianKuan qianKuan : userPageInfo.getInfo()) {
                    qianKuan.isChecked = isCheckAll;
                }
                refreshAndLoadUtil.loadSuccess(userPageInfo);
                calcTotalMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }


    @OnClick({R.id.btnNext, R.id.checkedAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                //欠款校验
                ArrayList<QianKuan> arrayList = new ArrayList<>();
                // Only checked rows are passed on; if none are checked, the user gets an error
                // toast and stays on this screen.
                for (QianKuan qianKuan : adapter.getList()) {
                    if (qianKuan.isChecked) {
                        arrayList.add(qianKuan);
                    }
                }
                if (CollectionsUtil.isEmpty(arrayList)) {
                    ToastUtils.showErrorToast("请先选择欠款");
                    return;
                }
                ActivityUtils.WanglaizhangPayActivity(activity, wanglaizhang, chooseType, arrayList);
                break;
            case R.id.checkedAll:
                // Sets every row to the new flag. calcTotalMoney then derives the flag again from
                // the rows, which leaves it true when the list is empty.
                isCheckAll = !isCheckAll;
                for (QianKuan qianKuan : adapter.getList()) {
                    qianKuan.isChecked = isCheckAll;
                }
                adapter.notifyDataSetChanged();
                checkedAll.setBackgroundResource(isCheckAll ? R.drawable.ic_checkbox_pressed : R.drawable.ic_checkbox_normal);
                calcTotalMoney();
                break;
        }
    }

    @Override
    protected int initPageLayoutID() {
        // This layout must contain the totalMoney, btnNext and checkedAll views bound above.
        return R.layout.activity_choose_qiankuan;
    }
}
