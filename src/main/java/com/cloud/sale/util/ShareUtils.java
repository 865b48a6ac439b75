/*
 * Wraps the UMeng share API for WeChat. The public entry points pick the chat or moments platform
 * and pass a link or a bitmap to one of two private builders, which create the share action and
 * attach one common listener. A further overload sends a saved image straight to WeChat's own
 * screen and falls back to the UMeng bitmap path. shareListener is static, so it is set up when
 * the class initialises, before any method here runs.
 */
package com.cloud.sale.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.belnovo.baselib.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 微信分享：链接和图片分享到微信好友或朋友圈
 */
public class ShareUtils {

    /**
     * A shared link: title, text and url, with the thumbnail either a drawable resource or an image
     * url.
     */
    public static class ShareBean {
        /**
         * The fields are public and can be changed after construction; whichever of imgRes and
         * imgUrl the constructor does not set stays 0 or null.
         */
        public String title;
        public String content;
        public String url;
        public int imgRes;
        public String imgUrl;

        /**
         * Resource thumbnail. imgUrl stays null, so shareWeb uses imgRes whenever it is not 0.
         */
        public ShareBean(String title, String content, String url, int imgRes) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.imgRes = imgRes;
        }

        /**
         * Url thumbnail. imgRes stays 0, so shareWeb uses imgUrl whenever it is not empty.
         */
        public ShareBean(String title, String content, String url, String imgUrl) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.imgUrl = imgUrl;
        }
    }

    public static void shareWX(Activity activity, ShareBean shareBean) {
        shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN);
    }

    public static void sharePYQ(Activity activity, ShareBean shareBean) {
        shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void shareBitmap2WX(Activity activity, Bitmap bitmap) {
        shareBitmap(activity, bitmap, SHARE_MEDIA.WEIXIN);
    }

    public static void shareBitmap2PYQ(Activity activity, Bitmap bitmap) {
        shareBitmap(activity, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Hands the saved image file (a FileProvider uri) straight to WeChat's share screen. Without
     * WeChat it falls back to sharing the bitmap.
     */
    public static void shareBitmap2WX(Activity activity, Bitmap bitmap, Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component, so only WeChat's image share screen can receive this intent.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Grants WeChat read access to the content uri, which it needs in order to open a
        // FileProvider file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Calls the two-argument overload, not this method, so the fallback cannot loop.
            shareBitmap2WX(activity, bitmap);
        }
    }

    private static void shareWeb(Activity activity, ShareBean shareBean, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(shareBean.url);
        web.setTitle(shareBean.title);
        web.setDescription(shareBean.content);
        // imgUrl wins when both are set; with neither, the link is shared without a thumbnail.
        if (!TextUtils.isEmpty(shareBean.imgUrl)) {
            web.setThumb(new UMImage(activity, shareBean.imgUrl));
        } else if (shareBean.imgRes != 0) {
            web.setThumb(new UMImage(activity, shareBean.imgRes));
        }
        // The same static listener reports the outcome of every share.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    private static void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(shareListener).share();
    }

    /**
     * Start and cancel show nothing; only a finished or failed share gives a toast.
     */
    private static final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showSuccessToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showErrorToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
