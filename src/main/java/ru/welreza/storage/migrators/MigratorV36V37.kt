/*
 * Creates the claims table and a claim_details table that share the text key uuId, so each uuId
 * can have at most one details row.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV36V37 : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // uuId is the required primary key, while id is nullable; createDate, status and claimType
        // are required, and answerDate and barcode are optional.
        val claimsTable  = "CREATE TABLE IF NOT EXISTS `claims` (" +
                "`uuId` TEXT NOT NULL, " +
                "`id` TEXT, " +
                "`createDate` INTEGER NOT NULL, " +
                "`answerDate` INTEGER, " +
                "`status` TEXT NOT NULL, " +
                "`claimType` TEXT NOT NULL, " +
                "`barcode` TEXT, " +
                "PRIMARY KEY(`uuId`)" +
                ")"

        val claimDetailsTable = "CREATE TABLE IF NOT EXISTS `claim_details` (" +
                "`uuId` TEXT NOT NULL, " +
                "`claimDescription` TEXT, " +
                "`deadlineDate` INTEGER, " +
                "`attachments` TEXT, " +
                "PRIMARY KEY(`uuId`)" +
                ")"

        database.execSQL(claimsTable)
        database.execSQL(claimDetailsTable)

    }
}
