/*
 * Adds a nullable orderDeepLink TEXT column to tracked_item_detail for the upgrade from 37 to 38;
 * rows already present get NULL in it.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV37V38 : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val token = "tracked_item_detail"
        val addColumn = "ALTER TABLE `${token}` " +
                                "ADD COLUMN `orderDeepLink` TEXT"

        database.execSQL(addColumn)
    }
}
