/*
 * Shows custom centered-by-default toasts inflated from layouts, using AppMgr's top activity when
 * no activity is passed. Plain and success toasts live in separate static fields, so one of each
 * can be on screen. A new toast is built only when the previous one is gone or finished. If the
 * previous one is still showing, a main-thread call cancels it and recurses to show the new text,
 * while a call from another thread does nothing. A toast built off the main thread is stored but
 * not shown.
 */
package com.belnovo.baselib.util;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnovo.baselib.R;
import com.belnovo.baselib.view.CustomToast;

/**
 * Toast工具类
 *
 */
public class ToastUtils {
    private static  CustomToast toast;
    private static  CustomToast successToast;
    public static void showToast(int resId) {
        showToast(resId, Gravity.CENTER);
    }

    public static void showToast(String text){
        // The (Activity) null cast selects the three-argument overload, which then looks up the
        // top activity itself.
        showToast((Activity) null,text,Gravity.CENTER);
    }

    public static void showToast(Activity context,String text){
        showToast((Activity) context,text,Gravity.CENTER);
    }

    /**
     * 弹出toast
     */
    public static void showToast(int resId, int gravity) {
        Activity activity = AppMgr.getTopActivity();
        if(activity!=null){
            // The string is resolved through the top activity's application context, and null is
            // passed so the top activity is looked up again inside.
            showToast(null,AppMgr.getTopActivity().getApplicationContext().getString(resId),gravity);
        }
    }

    /**
     * 弹出toast
     */
    public static void showToast(Activity activity,String text,int gravity) {
        if (toast == null || !toast.isShowing()) {
            try {
                if (activity==null)activity = AppMgr.getTopActivity();
                if (activity == null) return;
                TextView toastRoot = (TextView) LayoutInflater.from(activity).inflate(R.layout.toast_view, null);
                toastRoot.setText(text);
                toast = CustomToast.makeView(activity, toastRoot, 2.0D, gravity);
                // Shown only on the main thread; from other threads it is created and kept in the
                // field without being shown.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    toast.show();
                    LogUtil.info("主线程:显示");
                }
            } catch (Exception e) {
                LogUtil.info("ToastError:" + e.toString());
            }
        }else if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.info("主线程:隐藏");
            // Clearing the field lets the recursive call take the first branch and build the new
            // toast.
            toast.cancel();
            toast = null;
            showToast(activity,text,gravity);
        }
    }


    /**
     * 展示错误提示
     *
     * @param resId redId
     */
    public static void showErrorToast(int resId) {
        // Error toasts reuse the plain toast with centered gravity.
        showToast(resId);
    }

    /**
     * 展示错误提示
     *
     * @param text 提示文字
     */
    public static void showErrorToast(String text) {
        showToast(text);
    }

    /**
     * 成功提示
     *
     * @param text 提示文字
     */
    public static void showSuccessToast(String text) {
        // Same show-or-replace scheme as showToast, but on successToast with the success layout
        // and fixed center gravity.
        if (successToast == null || !successToast.isShowing()) {
            try {
                Activity activity = AppMgr.getTopActivity();
                if (activity == null) return;
                View toastRoot = LayoutInflater.from(activity).inflate(R.layout.toast_view_success, null);
                TextView textView = (TextView)toastRoot.findViewById(R.id.toast_text);
                textView.setText(text);
                successToast = CustomToast.makeView(activity, toastRoot, 2.0D, Gravity.CENTER);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    LogUtil.info("主线程:显示");
                    successToast.show();
                }
            } catch (Exception e) {
                LogUtil.info("ToastError:" + e.toString());
            }
        }else if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.info("主线程:隐藏");
            successToast.cancel();
            successToast = null;
            showSuccessToast(text);
        }
    }

}
