/*
 * Migration 60→61 that adds the `hasUzeuv` flag to `tracked_item_detail`.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV60V61 : Migration(60, 61) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the default, so existing rows read 0.
        database.execSQL("ALTER TABLE `tracked_item_detail` ADD COLUMN hasUzeuv INTEGER NOT NULL DEFAULT 0")
    }
}
