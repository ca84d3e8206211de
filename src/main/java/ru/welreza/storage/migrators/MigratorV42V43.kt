/*
 * Adds completeness fields to tracked_item_detail: one required integer and two optional text
 * messages.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV42V43 : Migration(42, 43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A NOT NULL column needs DEFAULT 0 before SQLite will add it to a table that already has
        // rows; existing rows read 0, while the two text columns read NULL.
        val addCompletenessInt =
            "ALTER TABLE `tracked_item_detail` ADD COLUMN completeness INTEGER NOT NULL DEFAULT 0"
        val addCompletenessShortMsg =
            "ALTER TABLE `tracked_item_detail` ADD COLUMN completenessShortMsg TEXT"
        val addCompletenessLongMsg =
            "ALTER TABLE `tracked_item_detail` ADD COLUMN completenessLongMsg TEXT"

        database.execSQL(addCompletenessInt)
        database.execSQL(addCompletenessShortMsg)
        database.execSQL(addCompletenessLongMsg)
    }
}
