/*
 * Adds the stories table, keyed by id with a start date, an image url and pages text, and
 * stories_local, which keeps viewed and liked marks for each story keyed by storyId.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV34V35 : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Despite its name, this value holds the DDL for stories; every column except the key is
        // declared NOT NULL.
        val createTableBanner = "CREATE TABLE IF NOT EXISTS `stories` " +
                                    "(" +
                                    "`id` INTEGER NOT NULL, " +
                                    "`startDate` INTEGER NOT NULL, " +
                                    "`imageUrl` TEXT NOT NULL, " +
                                    "`pages` TEXT NOT NULL, " +
                                    "PRIMARY KEY(`id`)" +
                                    ")"

        // liked is nullable while viewed is required, so a local row can exist with no like value;
        // no foreign key ties storyId to stories.id.
        val createTableLocal = "CREATE TABLE IF NOT EXISTS `stories_local` " +
                                    "(" +
                                    "`storyId` INTEGER NOT NULL, " +
                                    "`viewed` INTEGER NOT NULL, " +
                                    "`liked` INTEGER, " +
                                    "PRIMARY KEY(`storyId`)" +
                                    ")"

        database.execSQL(createTableBanner)
        database.execSQL(createTableLocal)
    }
}
