/*
 * Creates four tables for banners and stories, each keyed by the triple campaignId, bannerId and
 * launchId. A content table and its local table match rows by that key only by value, since no
 * foreign key joins them. The two content tables also store an image url and required integer
 * start and end dates.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV44V45: Migration(44, 45) {

    /**
     * Each CREATE uses IF NOT EXISTS, so a table that is already present is left as it is. In
     * sumk_stories_local the key columns come after viewed and liked, which changes only the
     * column order, not the key. liked stays nullable while viewed is required.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Таблица со списком баннеров
        database.execSQL("CREATE TABLE IF NOT EXISTS `sumk_adv_banners` " +
                "(" +
                "`campaignId` TEXT NOT NULL, " +
                "`bannerId` TEXT NOT NULL, " +
                "`launchId` TEXT NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`url` TEXT, " +
                "`startDate` INTEGER NOT NULL, " +
                "`endDate` INTEGER NOT NULL, " +
                "PRIMARY KEY(`campaignId`, `bannerId`, `launchId`)" +
                ")")

        // Таблица с локальными отметками о просмотре баннера
        database.execSQL("CREATE TABLE IF NOT EXISTS `sumk_adv_banner_local` " +
                "(" +
                "`campaignId` TEXT NOT NULL, " +
                "`bannerId` TEXT NOT NULL, " +
                "`launchId` TEXT NOT NULL, " +
                "`wasViewed` INTEGER NOT NULL, " +
                "PRIMARY KEY(`campaignId`, `bannerId`, `launchId`)" +
                ")")

        // Таблица с историями
        database.execSQL("CREATE TABLE IF NOT EXISTS `sumk_stories` " +
                "(" +
                "`campaignId` TEXT NOT NULL, " +
                "`bannerId` TEXT NOT NULL, " +
                "`launchId` TEXT NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`pages` TEXT NOT NULL, " +
                "`startDate` INTEGER NOT NULL, " +
                "`endDate` INTEGER NOT NULL, " +
                "PRIMARY KEY(`campaignId`, `bannerId`, `launchId`)" +
                ")")

        // Таблица с локальными отметками о просмотре истории
        database.execSQL("CREATE TABLE IF NOT EXISTS `sumk_stories_local` " +
                "(" +
                "`viewed` INTEGER NOT NULL, " +
                "`liked` INTEGER, " +
                "`campaignId` TEXT NOT NULL, " +
                "`bannerId` TEXT NOT NULL, " +
                "`launchId` TEXT NOT NULL, " +
                "PRIMARY KEY(`campaignId`, `bannerId`, `launchId`)" +
                ")")
    }
}
