/*
 * Drops the issue and issue_type tables and rebuilds post_office_feedback from scratch, so every
 * feedback row stored before version 7 is lost.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV6V7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets these drops succeed even when the table was never created.
        val dropIssuesTable = "DROP TABLE IF EXISTS issue"
        val dropIssueTypesTable = "DROP TABLE IF EXISTS issue_type"

        database.execSQL(dropIssuesTable)
        database.execSQL(dropIssueTypesTable)

        // Without IF EXISTS, this drop raises an SQLite error if the table is missing, and that
        // error aborts the migration.
        val dropPostOfficeFeedbackTable = "DROP TABLE post_office_feedback"

        // Each row links to a users id; when foreign keys are enforced, deleting a user also
        // deletes that user's feedback through ON DELETE CASCADE. AUTOINCREMENT stops SQLite from
        // reusing ids of deleted rows.
        val createPostOfficeFeedbackTable = "CREATE TABLE IF NOT EXISTS `post_office_feedback` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`postalCode` TEXT NOT NULL, " +
                "`userId` INTEGER NOT NULL, " +
                "`visitPurposes` TEXT NOT NULL, " +
                "`convenienceRating` INTEGER, " +
                "`tidinessRating` INTEGER, " +
                "`friendlinessRating` INTEGER, " +
                "`competenceRating` INTEGER, `waitingTime` INTEGER, " +
                "`comment` TEXT, " +
                "`photos` TEXT NOT NULL, " +
                "`deliveryTime` INTEGER, " +
                "`rpoId` TEXT, " +
                "`ratingType` TEXT NOT NULL, " +
                "FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"

        database.execSQL(dropPostOfficeFeedbackTable)
        database.execSQL(createPostOfficeFeedbackTable)
    }
}
