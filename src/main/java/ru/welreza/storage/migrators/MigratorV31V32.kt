/*
 * Steps the version from 31 to 32 without changing any table or row, which gives Room a path
 * between these versions.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV31V32 : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
