/*
 * Writes the two launch counters as ints into the app_preferences file, one key each.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;

import ru.welreza.android.data.sp.migration.legacy.AppPreferencesManager;

class AppPreferencesManagerImpl extends AbstractPreferencesManager implements AppPreferencesManager {

    /**
     * These key strings are the on-disk identifiers; renaming them orphans values already stored.
     */
    private static final String KEY_APP_LAUNCHES_COUNT = "KEY_APP_LAUNCHES_COUNT";
    private static final String KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT = "KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT";

    public AppPreferencesManagerImpl(Context context) {
        super(context);
    }

    @Override
    public void setLaunchesCount(int launchesCount) {
        putInt(KEY_APP_LAUNCHES_COUNT, launchesCount);
    }

    @Override
    public String getPreferencesName() {
        // Overrides the class-name default, so the file keeps this fixed name even if the class is
        // renamed.
        return "app_preferences";
    }

    @Override
    public void setCurrentVersionLaunchesCount(int appWithCurrentVersionLaunches) {
        putInt(KEY_APP_WITH_CURRENT_VERSION_LAUNCHES_COUNT, appWithCurrentVersionLaunches);
    }
}
