/*
 * Moves the schema from version 22 to 23 by adding the nullable integer column deliveryProcessing
 * to tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV22V23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `deliveryProcessing` INTEGER")
    }
}
