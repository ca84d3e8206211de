/*
 * Migration 48→49 that creates `home_sections`, keyed by an integer `id`, with one non-null text
 * column.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV48V49 : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this from failing if the table is already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `home_sections` (`id` INTEGER NOT NULL, `homeSections` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
