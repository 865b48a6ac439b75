/*
 * Shows a paged list of news videos. Each page is requested from
 * CompanyApiExecute.getNewsVideoList with offset, page size and a get_time taken at the start of
 * the latest refresh, and the result goes to refreshAndLoadUtil. Every row uses item_newsvideo. A
 * tap opens the video's URL in a web view, and quick double taps are ignored.
 */
package com.cloud.sale.activity.news;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.NewsVideoAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.NewsVideo;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsVideoListFragment extends BaseListFragment<NewsVideo> {

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        recyclerViewWithRefresh.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected BaseRecyeViewAdapter<NewsVideo> getAdapter() {
        if (adapter == null) {
            // One fixed row layout for every item, with no per-item view types.
            adapter = new NewsVideoAdapter(activity, new ArrayList<NewsVideo>(), R.layout.item_newsvideo);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<NewsVideo>() {
                @Override
                public void onItemClick(View view, NewsVideo newsVideo) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    ActivityUtils.WebViewActivity(activity, "", newsVideo.getUrl());
                }
            });
        }
        return adapter;
    }

    /**
     * Milliseconds at the latest first-page request.
     */
    private long startTime;

    @Override// skip: first row offset, limit: rows per page
    public void getList(int skip, int limit) {
        if (skip == 0) {
            startTime = System.currentTimeMillis();
        }
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + skip);
        map.put("listRows", "" + limit);
        // Sent in seconds and shared by all pages of one refresh, so a startTime of 98765 ms makes
        // each request send "98". No type parameter is sent.
        map.put("get_time", "" + startTime / 1000);
        CompanyApiExecute.getInstance().getNewsVideoList(new NoProgressSubscriber<PageList<NewsVideo>>() {
            @Override
            public void onNext(PageList<NewsVideo> newsPageList) {
                refreshAndLoadUtil.loadSuccess(newsPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }
}
