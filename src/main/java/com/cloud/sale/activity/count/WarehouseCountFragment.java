/*
 * Lists the stock value of each warehouse in a paged list whose columns depend on the user's role.
 * The boss sees warehouse, selling value and cost value, while others see warehouse and selling
 * value. Paging requests go to WarehousePresenter, which reports the results through
 * refreshAndLoadUtil.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.WarehouseCountAdapter;
import com.cloud.sale.bean.WarehouseValue;
import com.cloud.sale.presenter.WarehousePresenter;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;

import java.util.ArrayList;

public class WarehouseCountFragment extends BaseListFragment<WarehouseValue> {

    private WarehousePresenter warehousePresenter;
    @Override
    public BaseRecyeViewAdapter<WarehouseValue> getAdapter()
    {
        // The item layout must match the title layout set in initAllMembersView: three columns for
        // the boss and two for the assistant.
        if(YunXiaoBaoApplication.isBoss()) {
            adapter = new WarehouseCountAdapter(activity, new ArrayList<WarehouseValue>(),  R.layout.item_tv3_gravity_left);
        }else if(YunXiaoBaoApplication.isAssistant()){
            adapter = new WarehouseCountAdapter(activity, new ArrayList<WarehouseValue>(), R.layout.item_tv2);
        }
        isVisible = true;
        return adapter;
    }


    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState)
    {
        super.initAllMembersView(view, savedInstanceState);
        warehousePresenter = new WarehousePresenter();
        if(YunXiaoBaoApplication.isBoss()) {
            setListTitle("仓库", "售卖价值", "成本价值", R.layout.item_tv3_gravity_left);
        }
        else
        {
            setListTitle("仓库", "售卖价值");
        }
    }

    @Override
    public int getContentViewId() {
        return super.getContentViewId();
    }

    @Override
    public void getList(int firstRow,int listRows){
        // warehousePresenter is created in initAllMembersView, so paging must not start before
        // that method has run.
        warehousePresenter.getWarehouseCountList(firstRow, listRows, refreshAndLoadUtil);
    }
}
