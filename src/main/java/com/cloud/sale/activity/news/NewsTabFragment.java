/*
 * Builds news tabs from a category list fetched from the server and shows one NewsListFragment per
 * tab inside contentSub. Tabs are fetched in lazyLoad. After that, selecting a tab lazily creates
 * its fragment and caches it by position. Cached fragments are hidden or shown rather than
 * replaced, so each list keeps its loaded state while the user switches tabs.
 */
package com.cloud.sale.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.NewsTab;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsTabFragment extends BaseV4Fragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout1)
    protected TabLayout tabLayout;
    @BindView(R.id.contentSub)
    FrameLayout content;
    String[] titles;
    /**
     * Matched to tabs by index: tab position i uses newsTabs.get(i).getId() as the list type.
     */
    ArrayList<NewsTab> newsTabs;
    /**
     * Fragment cache keyed by tab position, filled on a position's first selection.
     */
    HashMap<Integer, Fragment> maps = new HashMap<>();


    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        CompanyApiExecute.getInstance().getNewsTabList(new NoProgressSubscriber<PageList<NewsTab>>() {
            @Override
            public void onNext(PageList<NewsTab> newsPageList) {
                newsTabs = newsPageList.getInfo();
                titles = new String[newsTabs.size()];
                for (int i = 0; i < newsTabs.size(); i++) {
                    titles[i] = newsTabs.get(i).getName();
                }
                for (String ts : titles) {
                    tabLayout.addTab(tabLayout.newTab().setText(ts));
                }
                ViewUtil.setIndicator(activity, tabLayout, 10);
                // The listener is attached only after all tabs are added. TabLayout selects the
                // first added tab on its own, so the select() below hits an already selected tab
                // and reaches onTabReselected. That is why the reselect handler also creates and
                // shows the fragment.
                tabLayout.setOnTabSelectedListener(NewsTabFragment.this);
                tabLayout.getTabAt(0).select();
            }
        }, null);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment = maps.get(tab.getPosition());
        if (fragment == null) {
            fragment = NewsListFragment.getInstance(newsTabs.get(tab.getPosition()).getId());
            maps.put(tab.getPosition(), fragment);
        }
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, at the cost of losing the change on restore.
            getActivity().getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.contentSub, fragment)
                    .show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Fragment fragment = maps.get(tab.getPosition());
        if (fragment != null) {
            // Hiding rather than removing keeps the fragment and its list for the next selection.
            getActivity().getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Fragment fragment = maps.get(tab.getPosition());
        if (fragment == null) {
            fragment = NewsListFragment.getInstance(newsTabs.get(tab.getPosition()).getId());
            maps.put(tab.getPosition(), fragment);
        }
        if (fragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.contentSub, fragment)
                    .show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tab_news;
    }

}
