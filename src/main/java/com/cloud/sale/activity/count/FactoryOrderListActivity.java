/*
 * A tabbed screen of one factory's orders, split into four order stages, with the factory's total
 * price shown at the bottom. initIntent reads the factory from the bundle under "BEAN".
 * getFragemnts and initPageView both read that factory, so they depend on initIntent having set
 * it. Each tab is a FactoryOrderListFragment built from a stage constant and the factory's id.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;

public class FactoryOrderListActivity extends TabLayoutActivity {

    Factory factory;

    private TextView valueTv;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        Bundle params = savedInstanceState;
        // If the bundle has no factory, the method returns false and does not call the base class.
        factory = (Factory) params.getSerializable("BEAN");
        if (factory == null) {
            return false;
        }
        return super.initIntent(savedInstanceState);
    }


    @Override
    public String[] getTitles() {
        // The four titles pair by position with the four fragments that getFragemnts returns, so
        // both lists must keep the same order.
        return new String[]{"已提交","已接单","已发货","已完成"};
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> data = new ArrayList<>();
        // Each fragment gets the same factory id and a different stage, 1 to 4 in tab order.
        data.add(FactoryOrderListFragment.getInsatnce(FactoryOrderListFragment.step_yitijiao,factory.getFactory()));
        data.add(FactoryOrderListFragment.getInsatnce(FactoryOrderListFragment.step_yijiedan,factory.getFactory()));
        data.add(FactoryOrderListFragment.getInsatnce(FactoryOrderListFragment.step_yifahuo,factory.getFactory()));
        data.add(FactoryOrderListFragment.getInsatnce(FactoryOrderListFragment.step_yiwancheng,factory.getFactory()));
        return data;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("厂商");
        valueTv = addBottomContent("合计",R.color.red);
        // The total is formatted with StringFormatUtil and shown with a ¥ prefix.
        valueTv.setText("¥ " + StringFormatUtil.formatDouble(factory.getPrice()));
    }
}
