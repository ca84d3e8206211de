/*
 * Moves the schema from version 16 to 17 by adding three nullable text columns to tracked_item, so
 * existing rows hold NULL in each.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV16V17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `e22State` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `ezpPaymentInfo` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `emsBooking` TEXT")
    }
}
