/*
 * Moves the schema from version 15 to 16 by adding rating, cancel-delivery and humanRole columns
 * to tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV15V16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `commonRate` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `commonRatingLight` TEXT")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `canCancelDelivery` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `humanRole` TEXT")
        // humanRole is added to post_office_feedback as well. It is the only change in this range
        // outside tracked_item.
        database.execSQL("ALTER TABLE `post_office_feedback` ADD COLUMN `humanRole` TEXT")
    }
}
