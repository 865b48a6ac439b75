/*
 * Stand-in for Umeng's ShareAction, the share service: nothing is ever shared. share() keeps the
 * action in {@link #lastShare} (for tests to read) and tells the listener: onError when WeChat
 * is not installed (as Umeng does), otherwise onCancel, as no WeChat hands an answer back.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** The last action shared, or null. */
    public static ShareAction lastShare;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShare = this;
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isWeChatInstalled()) {
            listener.onError(platform, new IllegalStateException("没有安装应用"));
        } else {
            listener.onCancel(platform);
        }
    }

    private boolean isWeChatInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMImage getImage() {
        return image;
    }

    public UMWeb getWeb() {
        return web;
    }
}
