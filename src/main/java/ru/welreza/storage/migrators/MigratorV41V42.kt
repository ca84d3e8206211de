/*
 * Adds two consolidated delivery tables and three nullable TEXT columns spread over tracked_item
 * and tracked_item_detail, all in one migrate call.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV41V42 : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key is (ownerBarcode, barcode), so the same barcode may appear under several owners
        // but only once per owner; endStorageDate is stored as TEXT, not as an integer.
        val createConsolidatedDeliveries = "CREATE TABLE IF " +
                "NOT EXISTS `consolidated_deliveries`(" +
                "`ownerBarcode` TEXT NOT NULL" + "," +
                "`barcode` TEXT NOT NULL" + "," +
                "`title` TEXT" + "," +
                "`weight` INTEGER NOT NULL" + "," +
                "`endStorageDate` TEXT NOT NULL" +
                ",PRIMARY KEY(`ownerBarcode`, `barcode`))"

        // The key is barcode alone, so each barcode has exactly one ordered row, and that row
        // needs a non-null omsOrderId.
        val createConsolidatedDeliveriesOrdered = "CREATE TABLE IF " +
                "NOT EXISTS `consolidated_deliveries_ordered`(" +
                "`barcode` TEXT NOT NULL" + "," +
                "`title` TEXT" + "," +
                "`omsOrderId` TEXT NOT NULL" +
                ",PRIMARY KEY(`barcode`))"

        val alterTrackedItem = "ALTER TABLE `tracked_item` ADD COLUMN " +
                "`omsOrderId` TEXT"

        database.execSQL(createConsolidatedDeliveries)
        database.execSQL(createConsolidatedDeliveriesOrdered)
        database.execSQL(alterTrackedItem)

        // The added columns are nullable, so existing rows get NULL and no default is needed.
        database.execSQL(
            "ALTER TABLE `tracked_item` ADD COLUMN `currentPartnerPickupPreview` TEXT"
        )
        database.execSQL(
            "ALTER TABLE `tracked_item_detail` ADD COLUMN `currentPartnerPickupDetail` TEXT"
        )
    }
}
