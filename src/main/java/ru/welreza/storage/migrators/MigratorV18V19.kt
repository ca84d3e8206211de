/*
 * Moves the schema from version 18 to 19 by adding two nullable text columns for storage status to
 * tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV18V19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `storageStatus` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `storageTimeStatus` TEXT")
    }
}
