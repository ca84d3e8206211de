/*
 * Migration 54→55 that creates `calendar_events`, keyed by `eventId`, with one nullable text
 * column per kind of detail.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV54V55() : Migration(54, 55) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // `eventId` and `creationDate` have no default, so every insert must supply them. `viewed`
        // falls back to 0. The event type and the four detail columns may be NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `calendar_events` (" +
                "`eventId` INTEGER NOT NULL, " +
                "`creationDate` INTEGER NOT NULL, " +
                "`viewed` INTEGER NOT NULL DEFAULT 0, " +
                "`calendarEventType` TEXT, " +
                "`bookingDetails` TEXT, " +
                "`bonusDetails` TEXT, " +
                "`trackingDetails` TEXT, " +
                "`aboxDetails` TEXT, " +
                "PRIMARY KEY(`eventId`)" +
                 ")"
        )
    }
}
