/*
 * Base for popups tied to one BaseActivity. It creates the PopupWindow lazily through the subclass
 * and can dim that activity's window while the popup is shown.
 */
package com.belnovo.baselib.base;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗基类。子类在 initWindow 中创建内容和 PopupWindow（赋给 window 并返回）；
 * getWindow 第一次调用时才创建，之后复用同一个 PopupWindow。
 */
public abstract class BasePopupWindow {

    protected BaseActivity activity;
    protected PopupWindow window;

    public BasePopupWindow(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建弹窗内容和 PopupWindow
     */
    protected abstract PopupWindow initWindow();

    /**
     * Later calls return the same instance; initWindow runs only while window is still null.
     */
    public PopupWindow getWindow() {
        if (window == null) {
            window = initWindow();
        }
        return window;
    }

    /**
     * 设置所在页面的背景透明度，范围 0.0f -- 1.0f；弹窗显示时调暗，关闭时恢复为 1
     */
    public void backgroundAlpha(float alpha) {
        // Changes the whole activity window's alpha, so it must be reset to 1 on dismiss or the
        // page stays translucent.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
        // For example 0.5f adds the dim flag, while 1f (or anything above) clears it.
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
