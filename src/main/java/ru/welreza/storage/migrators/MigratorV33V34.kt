/*
 * Renames tracked_item_detail_last_views to the name held in token and adds a nullable
 * roverDeliveryArrivedTimestamp column to it; the rename keeps existing rows, and they get NULL in
 * the new column.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV33V34 : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val token = "tracked_item_detail_local_temporary"
        val renameTable = "ALTER TABLE `tracked_item_detail_last_views` " +
                                    "RENAME TO `${token}`"
        val addColumn = "ALTER TABLE `${token}` " +
                                    "ADD COLUMN `roverDeliveryArrivedTimestamp` INTEGER"
        // The rename has to run first because the ADD COLUMN statement names the table by its new
        // name.
        database.execSQL(renameTable)
        database.execSQL(addColumn)
    }
}
