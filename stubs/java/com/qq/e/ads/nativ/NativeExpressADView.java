/*
 * Stand-in for GDT's NativeExpressADView, an ad slot view: no ad service here, so it stays empty
 * and render() draws nothing.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
