/*
 * Adds a nullable emsCourierOmsOrders TEXT column to tracked_item_detail; every existing row gets
 * NULL in it after the upgrade from 45 to 46.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV45V46 : Migration(45, 46) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val addEmsCourierOmsOrders = "ALTER TABLE `tracked_item_detail` ADD COLUMN emsCourierOmsOrders TEXT"

        database.execSQL(addEmsCourierOmsOrders)
    }
}
