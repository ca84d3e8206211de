/*
 * Creates the suggests table, whose composite primary key (barcode, featureId) allows one row for
 * each barcode and feature pair, each with a required integer updated value.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV40V41 : Migration(40, 41) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val command = "CREATE TABLE IF NOT EXISTS suggests (" +
                "`barcode` TEXT NOT NULL," +
                " `featureId` TEXT NOT NULL," +
                " `updated` INTEGER NOT NULL," +
                " PRIMARY KEY(`barcode`, `featureId`))"
        database.execSQL(command)
    }

}
