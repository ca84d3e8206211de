/*
 * Contract for one settings migration step, run as a pre and post phase.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.support.annotation.NonNull;

public interface Migrator {

    void onPreMigrate(@NonNull final Context context);

    void onPostMigrate(@NonNull final Context context);

}
