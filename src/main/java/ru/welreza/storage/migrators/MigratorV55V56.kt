/*
 * Migration 55→56 that rebuilds `suggests` around a composite key of `location` and `featureId`,
 * in place of the old `barcode` column. It fills a temporary table, drops the old one and renames
 * the copy. It then adds a discount flag to `tracked_item_detail`.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV55V56() : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new key is (location, featureId). If two copied rows share that pair, the INSERT
        // below aborts.
        database.execSQL("CREATE TABLE IF NOT EXISTS `suggests_temp` (" +
                "`location` TEXT NOT NULL, " +
                "`featureId` TEXT NOT NULL, " +
                "`leftAppearancesCounter` INTEGER NOT NULL, " +
                "`scheduleId` TEXT, " +
                "`periodicity` INTEGER NOT NULL, " +
                "`attemptCounter` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, " +
                "PRIMARY KEY(`location`, `featureId`))")
        // Rows with a barcode use it as `location` and carry over `leftAppearancesCount` and
        // `scheduleId`. New fields get `periodicity` 1 and 0 for both counters.
        database.execSQL("INSERT INTO suggests_temp (location,featureId,leftAppearancesCounter,scheduleId,periodicity,attemptCounter,priority) SELECT barcode,featureId,leftAppearancesCount,scheduleId,1,0,0 FROM suggests WHERE barcode != ''")
        // Rows with an empty barcode all map to 'StartApp'. For example, two such rows with
        // featureId "x" would collide. A row whose barcode is NULL matches neither filter and is
        // not copied.
        database.execSQL("INSERT INTO suggests_temp (location,featureId,leftAppearancesCounter,scheduleId,periodicity,attemptCounter,priority) SELECT 'StartApp',featureId,leftAppearancesCount,scheduleId,1,0,0 FROM suggests WHERE barcode = ''")
        // The drop must come before the rename, since the name `suggests` has to be free.
        database.execSQL("DROP TABLE suggests")
        database.execSQL("ALTER TABLE suggests_temp RENAME TO suggests")
        // Existing detail rows read 0.
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN withDiscount INTEGER NOT NULL DEFAULT 0")
    }
}
