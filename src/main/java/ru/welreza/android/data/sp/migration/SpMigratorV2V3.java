package ru.welreza.android.data.sp.migration;

import android.content.Context;

import ru.welreza.android.data.sp.migration.legacy.impl.PreferencesManagerFactory;

/**
 * Resets the saved drawer position to 0 and touches no other key, so running it twice gives the
 * same result.
 */
public final class SpMigratorV2V3 implements SpMigrator {
    @Override
    public void migrate(final Context context) {
        // убираем ранее сохраненнную выбранную позицию в меню
        PreferencesManagerFactory.createUserPreferencesManager(context).setDrawerSelectedPosition(0);
    }

    @Override
    public void cleanup(final Context context) {
        // временных данных нет, удалять нечего
    }

}
