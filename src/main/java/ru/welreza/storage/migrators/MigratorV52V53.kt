/*
 * Migration 52→53 that widens `tracked_item_detail` by one nullable text column.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV52V53(): Migration(52 , 53) {
    /**
     * Existing rows read NULL in the new column, since it has no default.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add deadlineDelivery column to tracked_item_detail table
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN deadlineDelivery TEXT")
    }
}
