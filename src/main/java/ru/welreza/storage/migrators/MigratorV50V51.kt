/*
 * Migration 50→51 that rebuilds `notifications` so `type` allows NULL. SQLite cannot drop a NOT
 * NULL constraint in place, so the table is dropped and created again.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV50V51 : Migration(50, 51) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No rows are copied before the drop, so the recreated table starts empty.
        database.execSQL("DROP TABLE IF EXISTS notifications")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `notifications` " +
                "(`id` INTEGER NOT NULL, " +
                "`text` TEXT NOT NULL, " +
                "`type` TEXT, " +
                "`time` INTEGER NOT NULL, " +
                "`deeplink` TEXT, " +
                "`url` TEXT, PRIMARY KEY(`id`))"
        )
    }
}
