/*
 * Single-method callback for cancelling the work behind a progress indicator.
 */
package com.belnovo.baselib.http.progress;

/**
 * @desc 进度条取消
 */
public interface ProgressCancelListener {

    void onCancelProgress();
}
