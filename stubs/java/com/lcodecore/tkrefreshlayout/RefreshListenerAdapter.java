/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: what a refresh and a load-more
 * start.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
