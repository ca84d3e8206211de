/*
 * Moves the schema from version 23 to 24 by adding the promoAvailable flag, defaulting to 0, and
 * the nullable REAL column promoValue to tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV23V24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `promoAvailable` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `promoValue` REAL")
    }
}
