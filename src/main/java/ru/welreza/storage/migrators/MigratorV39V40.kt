/*
 * Adds shelf-life columns: two to tracked_item_detail and one, shelfLifeOrderStatus, to
 * tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV39V40 : Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 is
        // required here and puts 0 into every existing row; the two TEXT columns are nullable and
        // start as NULL.
        val iInPostShelfLifeIsApplicableCommand =
            "ALTER TABLE `tracked_item_detail` ADD COLUMN canShelfLifeBeExtended INTEGER NOT NULL DEFAULT 0"
        val addShelfLifeButtonStatus =
            "ALTER TABLE `tracked_item_detail` ADD COLUMN shelfLifeExtendButtonStatus TEXT"
        val addShelfLifeOrderStatusCommand =
            "ALTER TABLE `tracked_item` ADD COLUMN `shelfLifeOrderStatus` TEXT"

        database.execSQL(iInPostShelfLifeIsApplicableCommand)
        database.execSQL(addShelfLifeButtonStatus)
        database.execSQL(addShelfLifeOrderStatusCommand)
    }
}
