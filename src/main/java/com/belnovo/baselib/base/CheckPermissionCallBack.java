/*
 * Two-way result callback: either success or failed is called.
 */
package com.belnovo.baselib.base;

public interface CheckPermissionCallBack {
    void success();

    void failed();
}
