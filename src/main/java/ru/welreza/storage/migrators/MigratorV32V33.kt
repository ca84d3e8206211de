/*
 * Creates two banner tables for the upgrade from version 32 to 33: adv_banner holds one row per
 * bannerId with an image id, a priority and an optional url, and adv_banner_local holds one
 * wasViewed flag per bannerId.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV32V33 : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val createTableBanner = "CREATE TABLE IF NOT EXISTS `adv_banner` " +
                                    "(" +
                                    "`bannerId` INTEGER NOT NULL, " +
                                    "`imageId` INTEGER NOT NULL, " +
                                    "`priority` INTEGER NOT NULL, " +
                                    "`url` TEXT, " +
                                    "PRIMARY KEY(`bannerId`)" +
                                    ")"

        val createTableLocal = "CREATE TABLE IF NOT EXISTS `adv_banner_local` " +
                                    "(" +
                                    "`bannerId` INTEGER NOT NULL, " +
                                    "`wasViewed` INTEGER NOT NULL, " +
                                    "PRIMARY KEY(`bannerId`)" +
                                    ")"

        // IF NOT EXISTS turns each statement into a no-op when the table is already there; the two
        // tables share bannerId values, but no foreign key links them.
        database.execSQL(createTableBanner)
        database.execSQL(createTableLocal)
    }
}
