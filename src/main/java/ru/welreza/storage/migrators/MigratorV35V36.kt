/*
 * Adds a nullable epoaAvailable INTEGER column to tracked_item_detail for the upgrade from 35 to
 * 36; existing rows get NULL in it.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV35V36 : Migration(35,36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val token = "tracked_item_detail"
        val addFlag = "ALTER TABLE `${token}` " +
                "ADD COLUMN `epoaAvailable` INTEGER"
        database.execSQL(addFlag)
    }
}
