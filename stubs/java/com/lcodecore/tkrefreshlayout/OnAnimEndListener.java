/*
 * Stand-in for TwinklingRefreshLayout's OnAnimEndListener: a header's closing animation ended.
 */
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
