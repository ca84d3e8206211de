/*
 * Adds a nullable operatorName TEXT column to chat_history_message, so messages stored before
 * version 10 read NULL in it.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV9V10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val operatorName = "ALTER TABLE `chat_history_message` ADD COLUMN operatorName TEXT"

        database.execSQL(operatorName)
    }
}
