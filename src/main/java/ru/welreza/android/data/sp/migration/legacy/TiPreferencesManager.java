/*
 * Write-only contract that stores one long timestamp value.
 */
package ru.welreza.android.data.sp.migration.legacy;

@SuppressWarnings({"unused"})
public interface TiPreferencesManager extends PreferencesManager {
    void setTimestamp(long timestamp);
}
