/*
 * Contract for one migration step, which PreferencesMigrator calls as migrate, then cleanup.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;

public interface SpMigrator {

    void migrate(Context context);

    void cleanup(Context context);

}
