/*
 * Same paging flow as RefreshAndLoadUtil, but for a SwipeRefreshLayout that may be null, and with
 * no load-more spinner. loadSuccess and loadFailer may be called from any thread. They run their
 * work at once on the main thread or post it through activity.runOnUiThread, so adapter and
 * empty-view calls happen on the UI thread. refresh posts the spinner start the same way. Pages
 * are zero-based, and PAGE_COUNT sets the page size.
 */
package com.belnovo.baselib.base;

import android.app.Activity;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnovo.baselib.util.CollectionsUtil;

public class RefreshAndLoadUtil2<T>  {

    public PageList<T> pageList;
    private boolean isRefreshing = false;
    private boolean isLoadMoreing = false;
    private int currentPage = 0;
    private Activity activity;
    private RefreshAndLoadUtilCallBack callBack;
    private BaseRecyeViewAdapter<T> adapter;
    private SwipeRefreshLayout refreshLayout;
    public int PAGE_COUNT = 15;


    public RefreshAndLoadUtil2(Activity activity, BaseRecyeViewAdapter<T> adapter, SwipeRefreshLayout refreshLayout, RefreshAndLoadUtilCallBack callBack) {
        this.activity = activity;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.callBack = callBack;
    }



    public void refresh() {
        if (!isRefreshing && !isLoadMoreing) {
            isLoadMoreing = false;
            isRefreshing=true;
            currentPage=0;
            if (refreshLayout != null) {
                // runOnUiThread runs the Runnable at once when already on the UI thread; otherwise
                // it posts it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });
            }
            // Always requests page 0 and resets currentPage, so the next loadMore asks for page 1.
            // getList runs on the caller's thread.
            callBack.getList(0, PAGE_COUNT);
        }
    }


    public void loadMore() {
        if (!isRefreshing && !isLoadMoreing) {
            // At the end of the list this returns silently. With PAGE_COUNT 15 and a sum of 30,
            // pages 0 and 1 fill the adapter, and a further call does nothing.
            if (pageList != null && adapter.getList().size() >= pageList.getSum()) {
                return;
            }
            isRefreshing = false;
            isLoadMoreing = true;
            int page = ++currentPage;
            callBack.getList(page, PAGE_COUNT);
        }
    }

    /**
     * Ends a pending request and its spinner without touching the adapter or pageList.
     */
    public void loadSuccessDoNothing() {
        if (isRefreshing) {
            isRefreshing = false;
            if(refreshLayout!=null){
                refreshLayout.setRefreshing(false);
            }
        }
        if (isLoadMoreing) {
            isLoadMoreing = false;
        }
    }

    public void loadSuccess(final PageList<T> pageList) {
        // Comparing loopers tells whether the current thread is the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadSuccessImpl(pageList);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadSuccessImpl(pageList);
                }
            });
        }
    }

    private void loadSuccessImpl(PageList<T> pageList) {
        if (pageList == null) {
            if (isRefreshing) {
                isRefreshing = false;
                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
            }
            if (isLoadMoreing) {
                isLoadMoreing = false;
            }
            // A null page keeps the existing items and shows the empty view only when the adapter
            // is empty.
            if (adapter.getList().size() == 0) {
                callBack.showEmptyView();
            }

            return;
        }
        this.pageList = pageList;

        // Refresh replaces the list, load-more appends, and an empty load-more page adds nothing.
        if (isRefreshing) {
            isRefreshing = false;
            if(refreshLayout!=null){
                refreshLayout.setRefreshing(false);
            }
            if (CollectionsUtil.isEmpty(pageList.getInfo())) {
                callBack.showEmptyView();
                adapter.clear();
            } else {
                callBack.hideEmptyView();
                adapter.setList(pageList.getInfo());
            }
        } else if (isLoadMoreing) {
            isLoadMoreing = false;
            if (!CollectionsUtil.isEmpty(pageList.getInfo())) {
                adapter.addAll(pageList.getInfo());
            }
        }
    }


    public void loadFailer() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadFailerImpl();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadFailerImpl();
                }
            });
        }

    }

    private void loadFailerImpl() {
        if (isRefreshing) {
            isRefreshing = false;
            if(refreshLayout!=null){
                refreshLayout.setRefreshing(false);
            }
        }
        if (isLoadMoreing) {
            isLoadMoreing = false;
            // Steps back the page that loadMore advanced, so the same page is asked for again.
            currentPage--;
        }
        // showEmptyView runs after every failure, whatever the adapter holds.
        callBack.showEmptyView();
    }



    public interface RefreshAndLoadUtilCallBack {
        void getList(int page, int pageSize);

        void showEmptyView();

        void hideEmptyView();

    }


}
