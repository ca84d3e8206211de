/*
 * Migration 56→57 that adds a nullable integer `declarationClarification` column to both tracking
 * tables.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV56V57() : Migration(56 , 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The same column name is added to `tracked_item` and to `tracked_item_detail`.
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN declarationClarification INTEGER")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN declarationClarification INTEGER")
    }
}
