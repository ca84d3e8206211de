/*
 * Moves the schema from version 12 to 13 by adding the nullable text column actualStatusGroup to
 * tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV12V13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tracked_item ADD COLUMN `actualStatusGroup` TEXT")
    }
}
