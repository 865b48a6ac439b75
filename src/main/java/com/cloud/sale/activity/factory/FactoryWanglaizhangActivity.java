/*
 * Hosts two tabs, purchase bookkeeping and manufacturer accounts, which it hands to the
 * TabLayoutActivity base as parallel title and fragment lists. It also manages a red "新增" header
 * button that opens the purchase add screen with no existing record. The button is created once in
 * initPageView and is shown only while a tab other than the second is selected.
 */
package com.cloud.sale.activity.factory;

import android.view.View;

import com.belnovo.baselib.util.ViewUtil;
import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.util.ArrayList;

/*************
 * 多个table的切换界面
 *************/
public class FactoryWanglaizhangActivity extends TabLayoutActivity {
    @Override
    public String[] getTitles() {
        // Titles are matched to fragments by index, so this order must stay in step with
        // getFragemnts.
        return new String[]{"采购记账", "厂商往来账"};
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> baseFragments = new ArrayList<>();
        baseFragments.add(PurchaseFactoryListFragment.getInsatnce());
        baseFragments.add(WanglaizhangFactoryListFragment.getInsatnce());
        return baseFragments;
    }


    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("采购往来账");
        rightView = ViewUtil.makeRightButton(activity, "新增", R.mipmap.ic_add, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.PurchaseFactoryAddAndEditActivity(activity, null);
            }
        });
        addRightButton(rightView);
    }


    /**
     * Held so the same button instance can be removed and added again as tabs change.
     */
    private View rightView;
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // Position 1 is the manufacturer-accounts tab, which has no add action. Any other tab
        // clears every right button first, so the button is never added twice.
        if( tab.getPosition() == 1){
            removeRightButton(rightView);
        }else {
            removeAllRightButton();
            addRightButton(rightView);
        }
    }

}
