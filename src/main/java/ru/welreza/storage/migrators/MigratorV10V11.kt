/*
 * Moves the database schema from version 10 to 11 by adding an untrackable flag to tracked_item,
 * which reads 0 on existing rows.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV10V11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `untrackable` INTEGER NOT NULL DEFAULT 0")
    }
}
