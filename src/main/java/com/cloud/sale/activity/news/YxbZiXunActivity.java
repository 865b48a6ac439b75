/*
 * Gives TabLayoutActivity three titles and three fragments: the news tabs, the video list and
 * JiFenFragment. Titles and fragments are matched by index, so both lists must keep the same order
 * and length.
 */
package com.cloud.sale.activity.news;

import com.cloud.sale.TabLayoutActivity;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.util.ArrayList;

public class YxbZiXunActivity extends TabLayoutActivity {

    @Override
    public String[] getTitles() {
        return new String[]{"新闻", "视频", "积分兑换"};
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> fragments = new ArrayList<>();
        fragments.add(new NewsTabFragment());
        fragments.add(new NewsVideoListFragment());
        fragments.add(new JiFenFragment());
        return fragments;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // The page title is set after the base setup has run.
        setTitle("新闻");
    }
}
