/*
 * Write-only contract for two launch counters: the total number of launches and the launches on
 * the current version.
 */
package ru.welreza.android.data.sp.migration.legacy;

@SuppressWarnings({"unused"})
public interface AppPreferencesManager extends PreferencesManager {

    void setLaunchesCount(int launchesCount);

    void setCurrentVersionLaunchesCount(int appWithCurrentVersionLaunches);
}
