/*
 * Adds six columns to tracked_item that hold customs payment state and last-operation viewing
 * state.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV7V8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val customsPaymentStatus = "ALTER TABLE `tracked_item` ADD COLUMN customsPaymentStatus TEXT"
        // The two NOT NULL columns carry DEFAULT 0 because SQLite will not add a NOT NULL column
        // without a default; old rows get 0 in these two and NULL in the four nullable ones.
        val customsPaymentMade = "ALTER TABLE `tracked_item` ADD COLUMN customsPaymentMade INTEGER NOT NULL DEFAULT 0"
        val payedInvoices = "ALTER TABLE `tracked_item` ADD COLUMN payedInvoices TEXT"
        val lastOperationViewed = "ALTER TABLE `tracked_item` ADD COLUMN lastOperationViewed INTEGER NOT NULL DEFAULT 0"
        val lastOperationViewedDate = "ALTER TABLE `tracked_item` ADD COLUMN lastOperationViewedDate TEXT"
        val showAutoAddMarker = "ALTER TABLE `tracked_item` ADD COLUMN showAutoAddMarker INTEGER"

        database.execSQL(customsPaymentStatus)
        database.execSQL(customsPaymentMade)
        database.execSQL(payedInvoices)
        database.execSQL(lastOperationViewed)
        database.execSQL(lastOperationViewedDate)
        database.execSQL(showAutoAddMarker)
    }
}
