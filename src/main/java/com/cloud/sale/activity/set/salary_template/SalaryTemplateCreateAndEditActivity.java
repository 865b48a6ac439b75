/*
 * Hosts a tabbed editor for one salary template, whose set of tabs depends on an integer mode
 * passed in the launching bundle. Modes 1 and 2 show two pages, mode 3 shows five, mode 4 shows
 * six, and any other mode shows none. The bundle's "BEAN" template, which is null when a new one
 * is created, is handed to every page fragment. The tab listener blocks leaving the first page
 * until that template has a name. When a page posts a sync event, the template is reloaded by id
 * and pushed into every fragment's arguments, and if the event asks for it, the next tab is
 * selected through a second event. Stopping the screen posts a DataRefreshEvent, which the list
 * screens in this package subscribe to.
 */
package com.cloud.sale.activity.set.salary_template;

import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.cloud.sale.activity.set.salary_template.template_fragment.CommodityListFragment;
import com.cloud.sale.activity.set.salary_template.template_fragment.CommodityTypesFragment;
import com.cloud.sale.activity.set.salary_template.template_fragment.CustomerTypesFragment;
import com.cloud.sale.activity.set.salary_template.template_fragment.InfoFragment;
import com.cloud.sale.activity.set.salary_template.template_fragment.OrderMoneyFragment;
import com.cloud.sale.activity.set.salary_template.template_fragment.SellTypesFragment;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.SalaryTemplateCreateGotoNextTabEvent;
import com.cloud.sale.event.SyncSalaryTemplateEvent;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.StatusBarUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SalaryTemplateCreateAndEditActivity extends TabLayoutActivity {

    /**
     * Template mode from the "INTEGER" extra. getTitles and getFragemnts both branch on it and
     * must stay in step, so that title i labels fragment i.
     */
    int type;

    /**
     * Template being edited. It is null while a new one is created, and it is replaced by the
     * server copy after each sync event.
     */
    GongZiSet gongZiSet;

    @Override
    protected boolean initIntent(Bundle extras) {
        gongZiSet = (GongZiSet) extras.getSerializable("BEAN");
        type = extras.getInt("INTEGER");
        return super.initIntent(extras);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        setTitle("工资设置");
    }

    @Override
    public String[] getTitles() {
        // Titles are listed in the same order as the fragments in getFragemnts. Adding a page
        // means adding it to both methods, or the tabs and pages misalign.
        if (type == 1 || type == 2) {
            return new String[]{"基本信息", "营业额提成"};
        } else if (type == 3) {
            return new String[]{"基本信息", "销售类型", "商品类型", "客户类型", "单品提成"};
        } else if (type == 4) {//所有标题
            return new String[]{"基本信息", "销售类型", "商品类型", "客户类型", "营业额提成", "单品提成"};
        }
        // Any other mode gives no tabs, and getFragemnts returns an empty list to match.
        return new String[0];
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> fragments = new ArrayList<>();
        if (type == 1 || type == 2) {
            fragments.add(InfoFragment.getInsatnce(type, gongZiSet));
            fragments.add(OrderMoneyFragment.getInsatnce(type, gongZiSet));
        } else if (type == 3) {
            // Five or six titles need a scrolling tab strip. Modes 1 and 2 leave the tab mode as
            // the base class set it.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            fragments.add(InfoFragment.getInsatnce(type, gongZiSet));
            fragments.add(SellTypesFragment.getInsatnce(type, gongZiSet));
            fragments.add(CommodityTypesFragment.getInsatnce(type, gongZiSet));
            fragments.add(CustomerTypesFragment.getInsatnce(type, gongZiSet));
            fragments.add(CommodityListFragment.getInsatnce(type, gongZiSet));
        } else if (type == 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            fragments.add(InfoFragment.getInsatnce(type, gongZiSet));
            fragments.add(SellTypesFragment.getInsatnce(type, gongZiSet));
            fragments.add(CommodityTypesFragment.getInsatnce(type, gongZiSet));
            fragments.add(CustomerTypesFragment.getInsatnce(type, gongZiSet));
            fragments.add(OrderMoneyFragment.getInsatnce(type, gongZiSet));
            fragments.add(CommodityListFragment.getInsatnce(type, gongZiSet));
        }
        return fragments;
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post(new DataRefreshEvent());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab past the first is refused until the template exists and has a non-empty name.
        // For example, with a new (null) template, selecting tab 2 shows the error and jumps back
        // to tab 0. The early return skips the refresh below.
        if (tab.getPosition() != 0 && (gongZiSet == null || TextUtils.isEmpty(gongZiSet.getName()))) {
            ToastUtils.showErrorToast("必须要先填写基础信息才能编辑" + tab.getText());
            tabLayout.getTabAt(0).select();
            return;
        }
        super.onTabSelected(tab);
        // The selected fragment rereads its arguments and rebuilds its views on every visit, so it
        // shows template data synced while another page was active.
        fragments.get(tab.getPosition()).onRefreshArguments();
        fragments.get(tab.getPosition()).initView();
    }

    @Subscribe
    public void onEvent(SyncSalaryTemplateEvent event) {
        // Runs when a page posts a sync event with the template id. The detail is fetched without
        // a progress dialog.
        Map<String, String> params = new HashMap<>();
        params.put("id", event.tempId);
        CompanyApiExecute.getInstance().getSalaryTemplateDetail(new NoProgressSubscriber<GongZiSet>() {
            @Override
            public void onNext(GongZiSet gongZiSet) {
                SalaryTemplateCreateAndEditActivity.this.gongZiSet = gongZiSet;
                // One shared bundle carries the fresh template and the mode to every fragment,
                // under the same keys that initIntent reads.
                Bundle bundle = new Bundle();
                bundle.putInt("INTEGER", type);
                bundle.putSerializable("BEAN", gongZiSet);
                for (BaseV4Fragment fragment : fragments) {
                    fragment.setArguments(bundle);
                    fragment.onRefreshArguments();
                    fragment.initView();
                }
                // Moving on only after the field and fragments are refreshed means the next tab's
                // check in onTabSelected already sees the saved name.
                if (event.toNextTab) {
                    EventBus.getDefault().post(new SalaryTemplateCreateGotoNextTabEvent());
                }
            }
        }, params);
    }

    @Subscribe
    public void onEvent(SalaryTemplateCreateGotoNextTabEvent event) {
        // Selection advances only when not already on the last tab. With 5 tabs, position 4 equals
        // count minus 1, so nothing happens; a selected tab can still be bounced back to tab 0 by
        // onTabSelected.
        if (tabLayout.getSelectedTabPosition() < tabLayout.getTabCount() - 1) {
            tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + 1).select();
        }
    }
}
