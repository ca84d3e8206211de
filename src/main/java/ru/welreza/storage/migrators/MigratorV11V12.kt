/*
 * Moves the schema from version 11 to 12 by adding four columns to tracked_item: one archive flag
 * and three nullable text fields.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV11V12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL column on ALTER TABLE when it has a default, so existing
        // rows get 0 here and NULL in the three columns below.
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `forcedArchive` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `forcedArchiveDate` TEXT")
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `statusGroup` TEXT")
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `sortOrderWeight` TEXT")
    }
}
