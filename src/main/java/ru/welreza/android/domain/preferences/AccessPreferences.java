/*
 * Getters and setters for three stored boolean flags: API version valid, app version updated,
 * device token got.
 */
package ru.welreza.android.domain.preferences;

public interface AccessPreferences {
    boolean isApiVersionValid();

    boolean isAppVersionUpdated();

    boolean isDeviceTokenGot();

    void setApiVersionValid(boolean valid);

    void setAppVersionUpdated(boolean updated);

    void setDeviceTokenGot(boolean valid);
}
