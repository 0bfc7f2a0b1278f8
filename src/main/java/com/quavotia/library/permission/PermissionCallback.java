package com.quavotia.library.permission;

/**
 * Asked to explain a request that the user refused before; the rationale goes on or cancels it.
 */
public interface PermissionCallback {
    void showRationale(int requestCode, PermissionRationale rationale);
}
