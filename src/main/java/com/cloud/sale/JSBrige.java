package com.cloud.sale;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cloud.sale.util.JsBrigeCallBack;

/**
 * The object that WebViewActivity adds to its pages as "Native": a page calls
 * Native.choosePic(n), Native.takePhoto(), Native.reload() or Native.finish(). Pages call in on
 * the WebView's own thread, so every action is moved to the main thread.
 */
public class JSBrige {

    private Activity activity;
    private WebView webView;
    private JsBrigeCallBack callBack;

    public JSBrige(Activity activity, WebView webView, JsBrigeCallBack callBack) {
        this.activity = activity;
        this.webView = webView;
        this.callBack = callBack;
    }

    /**
     * Lets the user pick up to maxCount pictures; the screen uploads them and answers the page
     * through uploadPicSuc or uploadPicError.
     */
    @JavascriptInterface
    public void choosePic(final int maxCount) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.choosePic(maxCount);
            }
        });
    }

    @JavascriptInterface
    public void takePhoto() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.takePhoto();
            }
        });
    }

    @JavascriptInterface
    public void reload() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }

    @JavascriptInterface
    public void finish() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
