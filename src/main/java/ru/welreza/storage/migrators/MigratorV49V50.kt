/*
 * Migration 49→50 that creates the `notifications` table, where `text`, `type` and `time` are
 * required.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV49V50 : Migration(49, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // `deeplink` and `url` are the only nullable columns; `id` is the primary key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `deeplink` TEXT, `url` TEXT, PRIMARY KEY(`id`))")
    }
}
