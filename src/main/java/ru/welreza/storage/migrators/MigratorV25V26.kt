/*
 * Deletes every tracked_item row on the step from version 25 to 26 and leaves the table's columns
 * unchanged.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV25V26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `tracked_item`")
    }
}
