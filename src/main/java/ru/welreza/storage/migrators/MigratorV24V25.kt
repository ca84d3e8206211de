/*
 * Moves the schema from version 24 to 25 by adding the nullable text column currentDelivery to
 * tracked_item.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV24V25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN `currentDelivery` TEXT")
    }
}
