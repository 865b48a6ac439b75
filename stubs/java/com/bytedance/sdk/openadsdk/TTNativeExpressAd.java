/*
 * Stand-in for Pangle's TTNativeExpressAd, a loaded ad: no ad service here, so none is ever
 * loaded; only its type is named by the news list.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
