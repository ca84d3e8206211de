/*
 * Creates payment_callbacks, with one row per paymentUrl, an optional callbackUrl and a required
 * integer time.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV38V39 : Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Because paymentUrl is the primary key, a second insert with the same paymentUrl violates
        // the key unless the insert uses a conflict strategy.
        val createTable = "CREATE TABLE IF NOT EXISTS `payment_callbacks` " +
                                    "(" +
                                    "`paymentUrl` TEXT NOT NULL, " +
                                    "`callbackUrl` TEXT, " +
                                    "`time` INTEGER NOT NULL, " +
                                    "PRIMARY KEY(`paymentUrl`)" +
                                    ")"

        database.execSQL(createTable)
    }
}
