/*
 * Accessor contract for one permission request: the required, optional, denied and camera
 * permission lists, the grant and rationale state, and the dialog text and cancelability.
 */
package ru.welreza.android.utils;

public interface PermissionUtils {
    String[] getPermissions();

    boolean shouldShowRationale();

    boolean isGranted();

    boolean isRequired();

    String getMessage();

    String[] getOptionalPermissions();

    boolean isOptional();

    String[] getDeniedPermissions();

    String getTitle();

    boolean isCancelable();

    String[] getCameraPermissions();
}
