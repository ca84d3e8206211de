/*
 * Migration 53→54 that adds a payment-on-receipt flag to `tracked_item`, plus a cost column and an
 * EMS column to `tracked_item_detail`.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV53V54() : Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL column added to a filled table if it has a default, so
        // existing items read 0.
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `isPaymentUponReceipt` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN `paymentUponReceiptCost` REAL")
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN `emsPickup` TEXT")
    }
}
