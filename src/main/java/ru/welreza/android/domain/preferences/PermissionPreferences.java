package ru.welreza.android.domain.preferences;

/**
 * Provides information about the status of permission requests and allows the resetPermissionState to occur.
 */
public interface PermissionPreferences {

    boolean isPermissionRequested();

    /**
     * Clears the state that isPermissionRequested reports on.
     */
    void resetPermissionState();
}
