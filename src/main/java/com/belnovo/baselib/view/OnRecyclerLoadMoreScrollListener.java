/*
 * Detects when a list driven by a LinearLayoutManager has scrolled to its last items, and asks the
 * subclass to load another page. onScrolled compares the adapter's item count with the count seen
 * at the last load, treats growth as the end of that load, and fires onLoadMore only while no load
 * is pending. setCanLoadMore turns the whole check off. The overridable onLoadMore(RecyclerView)
 * runs right after the abstract onLoadMore.
 */
package com.belnovo.baselib.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovo.baselib.util.LogUtil;

public abstract class OnRecyclerLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = OnRecyclerLoadMoreScrollListener.class.getName();
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private int previousTotal = 0;
    /**
     * Flag to determine if the more content is currently loading.
     */
    private boolean loading = true;
    private boolean mFlagLoadMore = true;
    private LinearLayoutManager mLinearLayoutManager;

    public OnRecyclerLoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.mLinearLayoutManager = layoutManager;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.mFlagLoadMore = canLoadMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!mFlagLoadMore) {
            return;
        }
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        //todo 由于刷新时会出现总item数会减少  暂时未想到解决方法
        if (previousTotal > totalItemCount) {
            previousTotal = totalItemCount;
        }
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            //相等时表示刷新完成后后端未返回数据
            LogUtil.d(TAG, "totalitem Count:" + totalItemCount + "  previousToal:" + previousTotal);
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        LogUtil.d(TAG, "isloading:" + loading + "   totalItemCount:" + totalItemCount
                + "   visibleItemCount:" + visibleItemCount + "    firstVisibleItem:"
                + firstVisibleItem);

        // For example, 20 items, 8 attached children and a first visible position of 12 give 20 -
        // 8 = 12 <= 12, so the end is reached. loading then stays true until the item count goes
        // above 20.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
            onLoadMore();
            onLoadMore(recyclerView);
            loading = true;
        }
    }

    public abstract void onLoadMore();

    public void onLoadMore(RecyclerView rv) {
    }
}
