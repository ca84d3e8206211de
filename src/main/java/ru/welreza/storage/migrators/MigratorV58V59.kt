/*
 * Migration 58→59 that splits `home_sections` into `staticSections` and `dynamicSections`. The old
 * `homeSections` text becomes the static part, and the dynamic part starts as '[]'.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV58V59 : Migration(58, 59) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val columnName = "dynamicSections"
        // The default '[]' gives every existing row a value to copy into the NOT NULL column of
        // the temporary table.
        database.execSQL("ALTER TABLE `home_sections` ADD COLUMN `$columnName` TEXT NOT NULL DEFAULT '[]'")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `home_sections_temp` (`id` INTEGER NOT NULL, `staticSections` TEXT NOT NULL, `dynamicSections` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )

        // For example, a row (id 1, homeSections "A") becomes (1, staticSections "A",
        // dynamicSections "[]").
        database.execSQL("INSERT INTO home_sections_temp (id, staticSections, $columnName) SELECT id, homeSections, $columnName FROM home_sections")
        database.execSQL("DROP TABLE home_sections")
        database.execSQL("ALTER TABLE home_sections_temp RENAME TO home_sections")
    }
}
