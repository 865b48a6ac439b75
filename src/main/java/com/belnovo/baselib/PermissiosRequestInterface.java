/*
 * Callback for when the user dismisses the permission prompt without going to settings.
 */
package com.belnovo.baselib;

/**
 * 权限申请结果回调：用户在权限提示窗口中选择取消（不去设置里开启权限）时调用
 */
public interface PermissiosRequestInterface {

    void requestPermissionsFailed();
}
