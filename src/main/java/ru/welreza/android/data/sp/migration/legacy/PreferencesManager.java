/*
 * Root contract: each legacy manager reports the name of the preferences file it writes to.
 */
package ru.welreza.android.data.sp.migration.legacy;

public interface PreferencesManager {
    String getPreferencesName();
}
