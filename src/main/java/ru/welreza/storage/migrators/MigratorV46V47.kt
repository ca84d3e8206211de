/*
 * Extends suggests with a nullable scheduleId and a required leftAppearancesCount, which needs
 * DEFAULT 0 so SQLite can add it; existing rows read 0.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV46V47 : Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `suggests` ADD COLUMN scheduleId TEXT")
        database.execSQL("ALTER TABLE `suggests` ADD COLUMN leftAppearancesCount INTEGER NOT NULL DEFAULT 0")
    }
}
