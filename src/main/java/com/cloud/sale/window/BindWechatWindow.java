/*
 * Popup that shows an image loaded from a URL, with a close button, centered over the activity.
 * show constructs it, builds the window through initWindow and displays it without returning it,
 * so callers get no reference to it. It closes through the close button or an outside touch.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.ScreenUtil;

public class BindWechatWindow extends BasePopupWindow {

    @BindView(R.id.qrCode)
    ImageView qrCode;
    private String mid;
    private String url;

    public BindWechatWindow(BaseActivity activity, String mid, String url) {
        super(activity);
        this.mid = mid;
        this.url = url;
    }

    public static void show(BaseActivity activity,String mid, String url) {
        new BindWechatWindow(activity, mid, url).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.window_bind_wechat, null);
        ButterKnife.bind(this, popupWindowView);
        // The image load needs qrCode, so it must come after ButterKnife.bind, and the window is
        // created afterwards.
        BitmapUtil.loadBitmap(activity, url, qrCode, true);
        int h = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100);
        window = new PopupWindow(popupWindowView, h, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity, and the dismiss listener restores full opacity on any close.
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

    @OnClick(R.id.close)
    public void onViewClicked() {
        // Dismissal triggers the listener above, which undims the activity.
        getWindow().dismiss();
    }
}
