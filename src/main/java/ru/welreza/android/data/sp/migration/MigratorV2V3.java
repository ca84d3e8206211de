/*
 * Resets the stored drawer position to 0 during the move from version 2 to 3; there is no post
 * phase.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.data.sp.migration.legacy.UserPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.impl.PreferencesManagerFactory;

public final class MigratorV2V3 implements Migrator {

    @Inject UserPreferencesManager userPreferencesManager;

    @Override
    public void onPreMigrate(@NonNull final Context context) {
        userPreferencesManager = PreferencesManagerFactory.getUserPreferences(context);

        // Overwrites whatever position was saved, including the value carried over by
        // MigratorV1V2.
        userPreferencesManager.saveDrawerSelectedPosition(0);
    }

    @Override
    public void onPostMigrate(@NonNull final Context context) {
        /*no-op*/
    }

}
