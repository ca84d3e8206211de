/*
 * Deletes every tracked_geofence row on the step from version 28 to 29 and leaves its schema as it
 * was.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV28V29 : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `tracked_geofence`")
    }
}
