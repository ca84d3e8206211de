/*
 * Moves the schema from version 30 to 31 by adding the showOfficeBookingButton flag, defaulting to
 * 0, to tracked_item_detail.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV30V31 : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN `showOfficeBookingButton` INTEGER NOT NULL DEFAULT 0")
    }
}
