package com.quavotia.library.permission;

/**
 * A paused request: resume asks the system again, cancel reports the permissions as denied.
 */
public interface PermissionRationale {
    void resume();

    void cancel();
}
