/*
 * Answers runtime permission questions by asking the injected Context whether each permission is
 * currently granted, and hands out fixed permission names and groups for callers to request. Each
 * is*Denied check goes through isPermissionDenied, so all of them rely on one
 * Context.checkSelfPermission call, an API available from Android M. The getters return constants
 * and shared static arrays without touching the Context, and one instance is shared through
 * injection.
 */
package ru.welreza.android.utils.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.utils.PermissionUtils;

@Singleton
@TargetApi(Build.VERSION_CODES.M)
public class PermissionUtilsM implements PermissionUtils {

    /**
     * Each group array is built once and the same instance is returned on every call, so a change
     * a caller makes to its elements is seen by all later callers.
     */
    private static final String LOCATION_PERMISSIONS[] = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    private static final String READ_EXTERNAL_STORAGE_PERMISSIONS[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private static final String CAMERA_AND_STORAGE_PERMISSIONS[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static final String SMS_PERMISSIONS[] = {
            Manifest.permission.RECEIVE_SMS,
    };
    private static final String CAMERA_PERMISSIONS[] = {
            Manifest.permission.CAMERA
    };

    @NonNull
    private final Context mContext;

    @Inject
    public PermissionUtilsM(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public boolean isPermissionDenied(@NonNull String permission) {
        // Anything other than PERMISSION_GRANTED counts as denied, so a permission that was never
        // requested, or one revoked later, also returns true.
        return mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isLocationPermissionDenied() {
        // Location checks cover only the coarse permission, matching getLocationPermission and
        // LOCATION_PERMISSIONS, so fine location is never consulted here.
        return isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public boolean isReadExternalStoragePermissionDenied() {
        return isPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean isCameraPermissionDenied() {
        return isPermissionDenied(Manifest.permission.CAMERA);
    }

    @Override
    public boolean isWriteStoragePermissionDenied() {
        return isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public boolean isSmsPermissionDenied() {
        return isPermissionDenied(Manifest.permission.RECEIVE_SMS);
    }

    @NonNull
    @Override
    public String getLocationPermission() {
        return Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    @NonNull
    @Override
    public String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    @NonNull
    @Override
    public String[] getReadExternalStoragePermissions() {
        return READ_EXTERNAL_STORAGE_PERMISSIONS;
    }

    @NonNull
    @Override
    public String[] getCameraAndStoragePermissions() {
        return CAMERA_AND_STORAGE_PERMISSIONS;
    }

    @NonNull
    @Override
    public String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    @NonNull
    @Override
    public String getSmsPermission() {
        return Manifest.permission.RECEIVE_SMS;
    }

    @NonNull
    @Override
    public String[] getSmsPermissions() {
        return SMS_PERMISSIONS;
    }
}
