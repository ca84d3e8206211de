/*
 * Answers every permission question without consulting the system. Every is*Denied method returns
 * false, so callers treat each permission as granted, and every getter returns an empty string or
 * an empty array. It keeps no state and needs no Context.
 */
package ru.welreza.android.utils.impl;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.utils.PermissionUtils;

@Singleton
public class PermissionUtilsPreM implements PermissionUtils {

    /**
     * One shared zero-length array serves every group getter, so callers that loop over a group
     * request nothing, and being empty it cannot be altered by callers.
     */
    private static final String[] STUB_PERMISSIONS = new String[]{};

    @Inject
    public PermissionUtilsPreM() {
    }

    @Override
    public boolean isPermissionDenied(@NonNull String permission) {
        // The permission argument is ignored, so any name, even an unknown one, is reported as
        // granted.
        return false;
    }

    @Override
    public boolean isLocationPermissionDenied() {
        return false;
    }

    @Override
    public boolean isReadExternalStoragePermissionDenied() {
        return false;
    }

    @Override
    public boolean isCameraPermissionDenied() {
        return false;
    }

    @Override
    public boolean isWriteStoragePermissionDenied() {
        return false;
    }

    @Override
    public boolean isSmsPermissionDenied() {
        return false;
    }

    @NonNull
    @Override
    public String getLocationPermission() {
        return "";
    }

    @NonNull
    @Override
    public String[] getLocationPermissions() {
        return STUB_PERMISSIONS;
    }

    @NonNull
    @Override
    public String[] getReadExternalStoragePermissions() {
        return STUB_PERMISSIONS;
    }

    @NonNull
    @Override
    public String[] getCameraAndStoragePermissions() {
        return STUB_PERMISSIONS;
    }

    @NonNull
    @Override
    public String[] getCameraPermissions() {
        return STUB_PERMISSIONS;
    }

    @NonNull
    @Override
    public String getSmsPermission() {
        return "";
    }

    @NonNull
    @Override
    public String[] getSmsPermissions() {
        return STUB_PERMISSIONS;
    }
}
