/*
 * Shows three OrderListFragment tabs under the title 跑单查询, one each for unassigned, assigned and
 * completed orders.
 */
package com.cloud.sale.activity.sale;

import com.cloud.sale.TabLayoutActivity;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.util.ArrayList;

public class RunSaleOrderList extends TabLayoutActivity {
    @Override
    public String[] getTitles() {
        return new String[]{"未分配", "已分配","已完成"};
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> list = new ArrayList<BaseV4Fragment>();
        // Fragment order must match getTitles: arguments 3, 4 and 5 sit under 未分配, 已分配 and 已完成.
        list.add(OrderListFragment.getInsatnce(3));
        list.add(OrderListFragment.getInsatnce(4));
        list.add(OrderListFragment.getInsatnce(5));
        return list;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("跑单查询");
    }
}
