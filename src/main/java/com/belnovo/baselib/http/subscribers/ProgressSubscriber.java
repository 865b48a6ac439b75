/*
 * RxJava subscriber base that shows a loading state while a request runs and clears it on
 * completion or error. Each constructor picks one indicator: a SwipeRefreshLayout, a
 * TwinklingRefreshLayout, or a ProgressDialogHandler built from a Context with this subscriber as
 * its cancel listener. onStart shows the indicator and locks an optional submit view. onCompleted
 * and onError hide the indicator and unlock the view, and onError also shows an error toast.
 * Subclasses supply onNext.
 */
package com.belnovo.baselib.http.subscribers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belnovo.baselib.http.HttpConstant;
import com.belnovo.baselib.http.progress.ProgressCancelListener;
import com.belnovo.baselib.http.progress.ProgressDialogHandler;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * @desc 带有进度条回调的Subscriber
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private Context context;
    private View submitView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Set only by the Context constructors and cleared after the hide message is sent, so the
     * dialog is asked to hide at most once per subscriber.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public ProgressSubscriber(TwinklingRefreshLayout twinklingRefreshLayout) {
        this.twinklingRefreshLayout = twinklingRefreshLayout;
    }

    public ProgressSubscriber(Context context) {
        this.context = context;
        this.mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }

    public ProgressSubscriber(Context context, boolean cancelable) {
        this.context = context;
        this.mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
    }

    public ProgressSubscriber(Context context, View submitView) {
        this.context = context;
        this.submitView = submitView;
        this.mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }

    /**
     * 显示进度条
     */
    protected void showProgressDialog() {
        //如果传过来了下拉刷新对象,就直接加载动画
        if (swipeRefreshLayout != null) {
            // A TwinklingRefreshLayout is not started here; only dismissProgressDialog touches it,
            // by finishing its refresh.
            swipeRefreshLayout.setRefreshing(true);
            return;
        }
        if (this.mProgressDialogHandler != null) {
            // 1: 显示进度条
            this.mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 销毁进度条
     */
    protected void dismissProgressDialog() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (twinklingRefreshLayout != null) {
            twinklingRefreshLayout.finishRefreshing();
        }
        if (this.mProgressDialogHandler != null) {
            // 2: 隐藏进度条
            this.mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes any later dismiss skip the hide message, and
            // showProgressDialog would no longer show a dialog either.
            this.mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时调用 显示ProgressDialog
     */
    @Override
    public void onStart() {
        showProgressDialog();
        if (submitView != null) {
            // Turning off clicks and focus as well as enabled state keeps the submit view from
            // firing again while the request runs.
            submitView.setEnabled(false);
            submitView.setClickable(false);
            submitView.setFocusable(false);
        }
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
        if (submitView != null) {
            submitView.setEnabled(true);
            submitView.setClickable(true);
            submitView.setFocusable(true);
        }
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        LogUtil.info(e.toString());
        e.printStackTrace();
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showErrorToast("网络不给力,请稍后再试");
        } else if (e instanceof ConnectException) {
            ToastUtils.showErrorToast("网络不给力,请稍后再试");
        } else if (e instanceof UnknownHostException) {
            ToastUtils.showErrorToast("网络不给力,请稍后再试");
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            // Only the part before "&&" reaches the toast. For example, "Order closed&&509" shows
            // "Order closed", and an empty or null message shows none.
            ToastUtils.showErrorToast(e.getMessage().split(HttpConstant.SPILT_STR)[0]);
        }
        // The indicator is dismissed after the toast is queued, on every error branch, so a failed
        // request doesn't leave a spinner or dialog up.
        dismissProgressDialog();

        if (submitView != null) {
            submitView.setEnabled(true);
            submitView.setClickable(true);
            submitView.setFocusable(true);
        }
    }

    /**
     * 响应取消事件
     */
    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
