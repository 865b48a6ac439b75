/*
 * Shows one fragment per tab in the single content container. initPageView builds one tab per
 * title from getTitles, takes the fragments from getFragemnts and selects tab 0. Each fragment is
 * added the first time its tab is selected and is only hidden when the tab is left, so it keeps
 * its state afterwards. Titles and fragments are matched by position, so both lists must be in the
 * same order and fragments must have an entry for every title.
 */
package com.cloud.sale;

import com.google.android.material.tabs.TabLayout;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;

public abstract class TabLayoutActivity extends BaseSubActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.content)
    FrameLayout content;
    String[] titles;
    protected ArrayList<BaseV4Fragment> fragments;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_tablayout;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        titles = getTitles();
        // Fragment i belongs to the tab built from titles[i].
        fragments = getFragemnts();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        ViewUtil.setIndicator(activity, tabLayout, getTabMargin());
        // The listener is set before tab 0 is selected so that this first selection reaches the
        // listener and adds fragment 0.
        tabLayout.setOnTabSelectedListener(this);
        // TabLayout already selects the first tab that addTab adds, while no listener was set, so
        // this select() arrives as onTabReselected, which adds the fragment when needed. With an
        // empty titles array getTabAt(0) is null.
        tabLayout.getTabAt(0).select();
    }

    protected int getTabMargin() {
        // Two titles give 50, three give 20, and five give 10.
        return titles.length <= 2 ? 50 : (titles.length <= 3 ? 20 : 10);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // commitAllowingStateLoss still commits after the activity state has been saved; the
        // change may then be lost on restore.
        if (fragments.get(tab.getPosition()).isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(fragments.get(tab.getPosition())).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragments.get(tab.getPosition()))
                    .show(fragments.get(tab.getPosition())).commitAllowingStateLoss();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Hiding keeps the fragment added, so selecting the tab again only shows it.
        getSupportFragmentManager().beginTransaction().
                hide(fragments.get(tab.getPosition())).commitAllowingStateLoss();

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Same add-or-show as onTabSelected, needed for the first selection described in
        // initPageView.
        if (fragments.get(tab.getPosition()).isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(fragments.get(tab.getPosition())).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragments.get(tab.getPosition()))
                    .show(fragments.get(tab.getPosition())).commitAllowingStateLoss();
        }
    }

    public abstract String[] getTitles();

    public abstract ArrayList<BaseV4Fragment> getFragemnts();
}
