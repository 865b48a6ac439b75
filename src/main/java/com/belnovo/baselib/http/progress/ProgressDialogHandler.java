/*
 * Shows and hides one loading dialog in response to messages. Because the handler is bound to the
 * main looper, callers may send SHOW or DISMISS from any thread. Each SHOW reuses the current
 * dialog if one exists, and each DISMISS drops it, so the next SHOW builds a fresh one. Dismissing
 * is skipped for an activity that is already destroyed.
 */
package com.belnovo.baselib.http.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * @desc 进度条：消息 1 显示，消息 2 隐藏。对话框在主线程上创建和关闭；
 * 可取消时，用户取消对话框会通知 ProgressCancelListener（订阅者随之取消请求）。
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // Main looper, so the dialog is always created and closed on the UI thread whatever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // 页面已关闭时不再显示
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Cancelability and the listener are fixed when the dialog is built; only the back key can
        // cancel because outside touches are disabled.
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setMessage("加载中...");
            pd.setCancelable(cancelable);
            pd.setCanceledOnTouchOutside(false);
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (mProgressCancelListener != null) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    }
                });
            }
        }
        // Repeated SHOW messages while visible do not show the dialog twice.
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            // 页面先于请求结束而销毁时，对话框已脱离窗口，关闭会抛异常
            if (pd.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                pd.dismiss();
            }
            // Reset even when dismiss was skipped, so no dialog from a destroyed page is kept.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                // Other message codes are ignored.
                break;
        }
    }
}
