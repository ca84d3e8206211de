/*
 * Write-only contract that stores a single push registration id string.
 */
package ru.welreza.android.data.sp.migration.legacy;

@SuppressWarnings({"unused"})
public interface PushPreferencesManager extends PreferencesManager {
    void setGcmRegId(String regId);
}
