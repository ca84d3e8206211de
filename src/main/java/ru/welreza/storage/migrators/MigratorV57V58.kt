/*
 * Migration 57→58 that adds one nullable text column, `typeOfDelivery`, to `tracked_item_detail`.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV57V58 : Migration(57, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN typeOfDelivery TEXT")
    }
}
