/*
 * Moves the schema from version 14 to 15 by creating the tracked_item_filters table and adding
 * five columns to tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV14V15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each filter row is tied to a user through userId. ON DELETE CASCADE removes that user's
        // filter rows when the users row goes, and id is assigned by AUTOINCREMENT.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tracked_item_filters` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                ", `filterId` TEXT NOT NULL" +
                ", `userId` INTEGER NOT NULL" +
                ", FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                ")",
        )
        // isHasEuv is NOT NULL, so it needs DEFAULT 0 for the rows already in the table. The other
        // four columns are nullable text.
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `isHasEuv` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN deliveredTimeInfo TEXT")
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `ezpInfo` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN sourceBarcode TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN notificationBarcode TEXT")
    }
}
