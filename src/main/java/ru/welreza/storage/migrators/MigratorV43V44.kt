/*
 * Empties post_office_feedback and post_office_mistake with DELETE, which removes every row but
 * leaves both tables and their columns in place for version 44.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV43V44 : Migration(43, 44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val dropPostOfficeFeedbacks = "DELETE FROM `post_office_feedback`"
        val dropPostOfficeMistakes = "DELETE FROM `post_office_mistake`"

        database.execSQL(dropPostOfficeFeedbacks)
        database.execSQL(dropPostOfficeMistakes)
    }

}
