/*
 * Migration 51→52 that adds nullable group columns, one to each of the two tracking tables.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV51V52 : Migration(51, 52) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // `groupStatus` goes on `tracked_item`, while `groupHistory` goes on
        // `tracked_item_detail`.
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN groupStatus TEXT")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN groupHistory TEXT")
    }
}
