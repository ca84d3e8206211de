/*
 * Migration 61→62 that adds a nullable text `delivery` column to `tracked_item`. Existing rows
 * read NULL.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV61V62 : Migration (61, 62) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `tracked_item` ADD COLUMN delivery TEXT")
    }
}
