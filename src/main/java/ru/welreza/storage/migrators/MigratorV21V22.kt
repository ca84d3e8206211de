/*
 * Moves the schema from version 21 to 22 by adding a title and several grouping columns to
 * tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV21V22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `title` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `complexCode` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `complexType` TEXT")
        // This integer column has no NOT NULL and no default, so existing rows hold NULL rather
        // than 0.
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `complexShouldPickUpGroup` INTEGER")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `groupInfo` TEXT")
    }
}
