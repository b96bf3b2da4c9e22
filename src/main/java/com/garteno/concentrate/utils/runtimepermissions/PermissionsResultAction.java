package com.garteno.concentrate.utils.runtimepermissions;

/**
 * What to do once the requested permissions are granted or one is denied.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
