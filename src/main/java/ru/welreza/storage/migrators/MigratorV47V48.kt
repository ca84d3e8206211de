/*
 * Room migration from schema 47 to 48 that adds nine nullable columns to `tracked_item_detail`.
 * Room runs it once, when it opens a database stored at version 47.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV47V48 : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite adds only one column per ALTER TABLE, so there are nine separate calls. None of
        // the columns has NOT NULL or a default, so rows already stored read NULL in each.
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN deliveryStatus TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN mailTypeName TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN insuranceValue REAL")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN weight INTEGER")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN dimensions TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN sender TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN recipient TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN destinationAddress TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN autoAddInfo TEXT")
    }
}
