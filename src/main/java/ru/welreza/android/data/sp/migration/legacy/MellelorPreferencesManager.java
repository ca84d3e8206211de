/*
 * Marker contract that adds nothing beyond the preferences file name.
 */
package ru.welreza.android.data.sp.migration.legacy;

@SuppressWarnings({"unused"})
public interface MellelorPreferencesManager extends PreferencesManager {
}
