/*
 * Drives paged loading of a BaseRecyeViewAdapter under a TwinklingRefreshLayout. refresh and
 * loadMore ask the callback for a zero-based page. The caller must answer with loadSuccess or
 * loadFailer, which clear the busy flag and stop the spinner. While either flag is set, further
 * refresh or loadMore calls are ignored, so only one request is pending at a time.
 */
package com.belnovo.baselib.base;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.ToastUtils;

public class RefreshAndLoadUtil<T> {

    public PageList<T> pageList;

    public int adCnt;
    private boolean isRefreshing = false;
    private boolean isLoadMoreing = false;
    private int currentPage = 0;
    private RefreshAndLoadUtilCallBack callBack;
    private BaseRecyeViewAdapter adapter;
    private TwinklingRefreshLayout refreshLayout;
    public int PAGE_COUNT=10;

    public RefreshAndLoadUtil(BaseRecyeViewAdapter<T> adapter, TwinklingRefreshLayout refreshLayout, RefreshAndLoadUtilCallBack callBack) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.callBack = callBack;

    }


    public void refresh(int page,int pageSize) {
        if (!isRefreshing && !isLoadMoreing) {
            // currentPage restarts at 0 whatever page is passed, so the next loadMore asks for
            // page 1.
            currentPage = 0;
            isLoadMoreing = false;
            isRefreshing=true;
            callBack.getList(page,pageSize);
        }
    }

    public void refresh() {

       refresh(0,PAGE_COUNT);
    }

    public void loadMore() {
        if (!isRefreshing && !isLoadMoreing) {
            // Stops once the adapter holds at least getSum items. Example with PAGE_COUNT 10 and a
            // sum of 23: after 20 items currentPage is 1, so page 2 is requested. After 23 items
            // the toast shows instead.
            if (pageList != null && adapter.getList().size() >= pageList.getSum()) {
                ToastUtils.showErrorToast("没有更多数据了");
                refreshLayout.finishLoadmore();
                return;
            }
            isRefreshing = false;
            isLoadMoreing = true;
            // currentPage advances before the reply arrives; loadFailer steps it back.
            int page = ++currentPage;
            callBack.getList(page, PAGE_COUNT);
        }
    }

    public void loadSuccess(PageList<T> pageList) {
        // A null page ends any spinner and empties the adapter.
        if (pageList == null) {
            if (isRefreshing) {
                isRefreshing = false;
                refreshLayout.finishRefreshing();
            }
            if (isLoadMoreing) {
                isLoadMoreing = false;
                refreshLayout.finishLoadmore();

            }
            adapter.clear();
            return;
        }
        this.pageList = pageList;

        // Refresh replaces the list and load-more appends. If neither flag is set, the page is
        // stored but the adapter is untouched.
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefreshing();
            if (CollectionsUtil.isEmpty(pageList.getInfo())) {
                callBack.showEmptyView();
                adapter.clear();
            } else {
                callBack.hideEmptyView();
                adapter.setList(pageList.getInfo());
            }
        } else if (isLoadMoreing) {
            refreshLayout.finishLoadmore();
            isLoadMoreing = false;
            if (!CollectionsUtil.isEmpty(pageList.getInfo())) {
                adapter.addAll(pageList.getInfo());
            }
        }
    }


    /**
     * Ends the running spinner and, for a failed load-more, steps currentPage back so the page is
     * asked for again; adapter contents stay as they are.
     */
    public void loadFailer() {
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefreshing();
        }
        if (isLoadMoreing) {
            isLoadMoreing = false;
            currentPage--;
            refreshLayout.finishLoadmore();
        }

    }

    public interface RefreshAndLoadUtilCallBack {
        void getList(int page, int pageSize);

        void showEmptyView();

        void hideEmptyView();

    }


}
