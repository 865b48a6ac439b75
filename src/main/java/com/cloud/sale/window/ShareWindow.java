/*
 * Bottom popup offering two share targets for either a Bitmap or a ShareUtils.ShareBean.
 * initWindow inflates the layout, routes both buttons to onClick and shows the bitmap as a preview
 * only when one was given. onClick closes the popup, then either hands the choice to a YXBCallBack
 * or calls the matching ShareUtils method.
 */
package com.cloud.sale.window;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cloud.sale.R;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.util.YXBCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.ScreenUtil;

public class ShareWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Set only through the bitmap constructors; when present it takes precedence over shareBean in
     * onClick.
     */
    private Bitmap bitmap;
    private ShareUtils.ShareBean shareBean;
    /**
     * When set, onClick passes it a button code instead of sharing.
     */
    private YXBCallBack yxbCallBack;

    /**
     * With this constructor bitmap stays null, so no preview is shown and onClick shares
     * shareBean.
     */
    public ShareWindow(BaseActivity activity, ShareUtils.ShareBean shareBean) {
        super(activity);
        this.shareBean = shareBean;
    }

    public ShareWindow(BaseActivity activity, Bitmap bitmap) {
        super(activity);
        this.bitmap = bitmap;
    }

    public ShareWindow(BaseActivity activity, Bitmap bitmap, YXBCallBack yxbCallBack) {
        super(activity);
        this.bitmap = bitmap;
        this.yxbCallBack = yxbCallBack;
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.share_window, null);
        view.findViewById(R.id.share_window_wx).setOnClickListener(this);
        view.findViewById(R.id.share_window_pyq).setOnClickListener(this);
        ImageView share_bitmap = view.findViewById(R.id.shareBitmap);
        // Hides the preview when there is no bitmap, so it takes no space.
        share_bitmap.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        if (bitmap != null) {
            share_bitmap.setImageBitmap(bitmap);
        }

        // Spans the full screen width and slides in with the bottom dialog animation set below.
        window = new PopupWindow(view,
                ScreenUtil.getScreenWidth(activity),
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.setAnimationStyle(R.style.Animation_Bottom_Dialog);
        return window;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before any branch, so every click closes the popup, including clicks with an
        // unmatched ID.
        getWindow().dismiss();
        switch (v.getId()) {
            case R.id.share_window_wx:
                // The callback gets 1 for this button and 2 for the other, and it replaces the
                // built-in share entirely.
                if (yxbCallBack != null) {
                    yxbCallBack.callback(1);
                    return;
                }
                // A bitmap wins over shareBean; the same order applies to the other button.
                if (bitmap != null) {
                    ShareUtils.shareBitmap2WX(activity, bitmap);
                } else {
                    ShareUtils.shareWX(activity, shareBean);
                }
                break;
            case R.id.share_window_pyq:
                if (yxbCallBack != null) {
                    yxbCallBack.callback(2);
                    return;
                }
                if (bitmap != null) {
                    ShareUtils.shareBitmap2PYQ(activity, bitmap);
                } else {
                    ShareUtils.sharePYQ(activity, shareBean);
                }
                break;
            default:
                break;
        }
    }
}
