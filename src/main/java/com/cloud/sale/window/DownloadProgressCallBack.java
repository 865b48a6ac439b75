/*
 * Extends ApiResultCallBack<String> with a progress(int) method for reporting download progress.
 */
package com.cloud.sale.window;

public interface DownloadProgressCallBack<T> extends ApiResultCallBack<String> {
    public void progress(int progress);
}
