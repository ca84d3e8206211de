/*
 * Moves the schema from version 13 to 14 by adding four integer flags and two nullable text
 * columns to tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV13V14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each flag is NOT NULL with DEFAULT 0, so rows already stored read as 0. The two text
        // columns start as NULL.
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN blankF7 INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN formless INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN showInstruction INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN showWeightInfo INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN payOnlineInfo TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN formlessInfo TEXT")
    }
}
