/*
 * Deletes post_office_feedback rows whose visitPurposes and photos equal the text [] and whose
 * four ratings, waiting time, comment and delivery time are all NULL. A query reads the ids of
 * matching rows, the ids are joined into a comma-separated list, and a single DELETE with IN
 * removes them.
 */
package ru.welreza.storage.migrators

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV8V9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        deleteEmptyFeedbacks(database)
    }

    private fun deleteEmptyFeedbacks(database: SupportSQLiteDatabase) {
        val cursor: Cursor? = database.query(
            "SELECT id FROM post_office_feedback WHERE (visitPurposes = \"[]\"" +
                    " AND convenienceRating IS NULL AND tidinessRating is NULL AND friendlinessRating IS NULL AND competenceRating IS NULL AND waitingTime IS NULL AND comment IS NULL AND photos = \"[]\" AND deliveryTime IS NULL)"
        )

        if (cursor != null && cursor.moveToFirst()) {
            // With ids 3, 7 and 12, the loop builds "3, 7, 12", which gives DELETE ... WHERE id IN
            // (3, 7, 12).
            var idsString = ""
            try {
                do {
                    val id = cursor.getInt(0)
                    idsString = if (idsString.isEmpty()) id.toString() else "$idsString, $id"
                } while (cursor.moveToNext())
            } finally {
                // Closing the cursor in finally releases it even if reading an id throws.
                cursor.close()
            }

            if (idsString.isNotEmpty()) {
                database.execSQL("DELETE FROM post_office_feedback WHERE id IN ($idsString)")
            }
        } else {
            // When nothing matches or the cursor is null, nothing is deleted, and any cursor that
            // exists is closed.
            cursor?.close()
        }
    }
}
