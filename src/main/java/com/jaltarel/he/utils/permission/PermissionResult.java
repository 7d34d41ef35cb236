/*
 * Receives the outcome of a permission request: granted or denied.
 */
package com.jaltarel.he.utils.permission;

/**
 * 回调外部的的监听接口
 */
public interface PermissionResult {
    void onGranted();

    void onDenied();
}
