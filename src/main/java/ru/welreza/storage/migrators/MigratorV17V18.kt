/*
 * Moves the schema from version 17 to 18 by adding the blankF22 flag, which defaults to 0, to
 * tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV17V18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `blankF22` INTEGER NOT NULL DEFAULT 0")
    }
}
