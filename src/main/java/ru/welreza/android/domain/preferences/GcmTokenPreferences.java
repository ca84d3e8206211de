/*
 * Reads and writes one boolean flag telling whether the token is registered.
 */
package ru.welreza.android.domain.preferences;

public interface GcmTokenPreferences {

    boolean isTokenRegistered();

    void setTokenRegistered(boolean tokenRegistered);

}
