/*
 * Shows bank transactions in two tabs, income then expense, each a BankFlowFragment for one type
 * code. A toolbar button opens the form that records a new transaction.
 */
package com.cloud.sale.activity.bankflow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;

public class BankFlowActivity extends TabLayoutActivity {
    @Override
    public String[] getTitles() {
        // Titles and fragments are matched by index, so this order must stay in step with
        // getFragemnts.
        return new String[]{"收入", "支出"};
    }


    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> list = new ArrayList<>();
        // Type 1 pairs with the "收入" tab and type 2 with "支出", matching the values the add form
        // sends.
        list.add(BankFlowFragment.getInsatnce(1));
        list.add(BankFlowFragment.getInsatnce(2));
        return list;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("银行流水");

        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        tv.setText("记一笔");
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.tv_red_corner5);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored so the add screen is not opened twice.
                if (DoubleClickUtil.isDoubleClick()){
                    return;
                }
                ActivityUtils.AddBankFlowActivity(activity);
            }
        });
        addRightButton(tv);

    }
}
