/*
 * Shows a centred pop-up with one image and an optional hint line, for example a contact QR code.
 * A long press saves the image to the device gallery. The image comes from a bitmap passed in, a
 * remote URL, or a local path when localPic is set, checked in that order when initWindow runs.
 * Each show overload constructs the window, sets any options, calls initWindow and shows it on the
 * activity's root view or on a given view.
 */
package com.cloud.sale.window;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.FileUtils;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;

public class WeiXinKfWindow extends BasePopupWindow {
    @BindView(R.id.weixinkfIv)
    ImageView weixinkfIv;
    @BindView(R.id.savePic2Alum)
    TextView savePic2Alum;
    @BindView(R.id.hint)
    TextView hintTv;

    /**
     * hint is set only by the three-argument constructor; when it stays null, the layout's own
     * text is kept.
     */
    private String url,hint;
    /**
     * When non-null it overrides url, both for display and for saving on long press.
     */
    private Bitmap bitmap;
    /**
     * Only the boolean show overload sets this, after construction and before initWindow, which
     * reads it to choose the loader.
     */
    private boolean localPic;

    public WeiXinKfWindow(BaseActivity activity,String url) {
        super(activity);
        this.url = url;
    }
    public WeiXinKfWindow(BaseActivity activity,String url,String hint) {
        super(activity);
        this.url = url;
        this.hint=hint;
    }

    public WeiXinKfWindow(BaseActivity activity, Bitmap bitmap) {
        super(activity);
        this.bitmap=bitmap;
    }

    public static void show(BaseActivity mActivity,String url) {
        WeiXinKfWindow window = new  WeiXinKfWindow(mActivity,url);
        window.initWindow().showAtLocation(mActivity.getRootView(mActivity), Gravity.CENTER,0,0);
    }
    public static void show(BaseActivity mActivity,String url,String hint) {
        WeiXinKfWindow window = new  WeiXinKfWindow(mActivity,url,hint);
        window.initWindow().showAtLocation(mActivity.getRootView(mActivity), Gravity.CENTER,0,0);
    }
    public static void show(BaseActivity mActivity,Bitmap bitmap) {
        WeiXinKfWindow window = new  WeiXinKfWindow(mActivity,bitmap);
        window.initWindow().showAtLocation(mActivity.getRootView(mActivity), Gravity.CENTER,0,0);
    }
    /**
     * Same as the bitmap overload, but anchored to the given view instead of the activity's root
     * view.
     */
    public static void show(BaseActivity mActivity,Bitmap bitmap,View view) {
        WeiXinKfWindow window = new  WeiXinKfWindow(mActivity,bitmap);
        window.initWindow().showAtLocation(view, Gravity.CENTER,0,0);
    }
    public static void show(BaseActivity mActivity,String url,boolean localPic) {
        WeiXinKfWindow window = new  WeiXinKfWindow(mActivity,url);
        window.localPic=localPic;
        window.initWindow().showAtLocation(mActivity.getRootView(mActivity), Gravity.CENTER,0,0);
    }

    @Override
    protected PopupWindow initWindow() {
        View v = LayoutInflater.from(activity).inflate(R.layout.window_weixinkf, null);
        ButterKnife.bind(this, v);
        // A supplied bitmap takes priority; otherwise localPic chooses between the local and the
        // remote loader.
        if (bitmap != null) {
            weixinkfIv.setImageBitmap(bitmap);
        }else {
            if (localPic) {
                BitmapUtil.loadLocalBitmap(activity, url, weixinkfIv);
            } else {
                BitmapUtil.loadBitmap(activity, url, weixinkfIv, true);
            }
        }
        if (hint != null) {
            hintTv.setText(hint);
        }
        weixinkfIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A supplied bitmap is saved directly. Otherwise the image is fetched again
                // through Glide from BitmapUtil.getUrl(url, true) and saved when it arrives, even
                // if localPic was set.
                if (bitmap!=null){
                    FileUtils.saveImageToGallery(activity, bitmap);
                    Toast.makeText(activity, "已保存图片至相册", Toast.LENGTH_SHORT).show();
                }else {
                    LogUtil.info("下载图片---》",url);

                    Glide.with(activity).load(BitmapUtil.getUrl(url, true)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bit, GlideAnimation<? super Bitmap> glideAnimation) {
                            LogUtil.info("下载图片---》success");
                            if (bit != null) {
                                FileUtils.saveImageToGallery(activity, bit);
                            }
                            Toast.makeText(activity, "已保存图片至相册", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a click afterwards.
                return false;
            }
        });
        // Both sizes are in raw pixels derived from the screen width: 1080 gives a window 880 wide
        // and 1180 high.
        window = new PopupWindow(v, ScreenUtil.getScreenWidth(activity)-200, ScreenUtil.getScreenWidth(activity)+100, true);
        // Unlike the agreement pop-up, this one is focusable and closes on an outside touch.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity while the pop-up is open; the dismiss listener restores it.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
