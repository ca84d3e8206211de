/*
 * Runs preference migrations one version step at a time, from an old version up to a new one. Each
 * step is looked up in a map keyed by the step's source version.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;

import java.util.Map;

import javax.inject.Singleton;

import ru.welreza.android.logger.Logger;

/** Мигратор */
@Singleton
public final class PreferencesMigrator {

    private final Map<Integer, SpMigrator> migrators;


    public PreferencesMigrator(final Map<Integer, SpMigrator> migrators) {
        this.migrators = migrators;
    }

    public void migrate(final Context context, int oldVersion, final int newVersion) {
        try {
            // Versions are walked upward. With oldVersion 1 and newVersion 4, keys 1, 2 and 3 run,
            // and a key missing from the map is skipped. If oldVersion is not below newVersion,
            // nothing runs.
            for (int version = oldVersion; version < newVersion; version++) {
                final SpMigrator migrator = migrators.get(version);
                if (migrator != null) {
                    // cleanup runs right after the same step's migrate and before the next
                    // version's step starts.
                    migrator.migrate(context);
                    migrator.cleanup(context);
                }
            }
        } catch (Exception ex) {
            // Any exception ends the loop, so later steps never run. It is only logged, and
            // migrate returns normally.
            Logger.error(PreferencesMigrator.class.getSimpleName(), ex::getMessage, ex);
        }
    }

}
