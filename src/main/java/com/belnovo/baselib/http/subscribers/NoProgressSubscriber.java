/*
 * RxJava subscriber base for requests that show no progress indicator. It can disable a submit
 * view from onStart until onCompleted or onError enables it again, so the button can't be pressed
 * twice during a request. Errors are logged and turned into at most one error toast, and
 * subclasses supply onNext.
 */
package com.belnovo.baselib.http.subscribers;

import android.text.TextUtils;
import android.view.View;

import com.belnovo.baselib.http.HttpConstant;
import com.belnovo.baselib.http.progress.ProgressCancelListener;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * @desc 不显示 progress 的 Subscriber
 */
public abstract class NoProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private View submitView;

    public NoProgressSubscriber() {
    }

    public NoProgressSubscriber(View submitView) {
        this.submitView = submitView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (submitView != null) {
            LogUtil.info("按钮失效");
            submitView.setEnabled(false);
        }
    }

    @Override
    public void onCompleted() {
        if (submitView != null) {
            LogUtil.info("按钮生效");
            submitView.setEnabled(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.info(e.toString());
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showErrorToast("网络不给力,请稍后再试");
        } else if (e instanceof ConnectException) {
            ToastUtils.showErrorToast("网络不给力,请稍后再试");
        } else if (e instanceof UnknownHostException) {
            ToastUtils.showErrorToast("网络不给力,请稍后再试");
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            // Server errors carry extra parts after "&&", and only the first part is shown. For
            // example, "Password wrong&&508" toasts "Password wrong". A null or empty message
            // shows no toast.
            ToastUtils.showErrorToast(e.getMessage().split(HttpConstant.SPILT_STR)[0]);
        }
        if (submitView != null) {
            LogUtil.info("按钮生效");
            submitView.setEnabled(true);
        }
    }

    @Override
    public void onCancelProgress() {
        // Guarded so that repeated cancels unsubscribe only once.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
