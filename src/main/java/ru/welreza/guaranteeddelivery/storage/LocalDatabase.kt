/*
 * Defines the Room database that holds the RichMessage table and exposes its queue DAO. It hands
 * out one shared instance per process.
 */
package ru.welreza.guaranteeddelivery.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage

@Database(entities = [RichMessage::class], version = 1)
abstract class LocalDatabase : RoomDatabase() {
    abstract val messageQueueDao: MessageQueueDao

    companion object {
        @Volatile
        private var instance: LocalDatabase? = null

        private fun buildDatabase(context: Context): LocalDatabase {
            return Room.databaseBuilder(
                context,
                LocalDatabase::class.java,
                "guaranteed-delivery-database"
            ).build()
        }

        fun getDatabase(context: Context): LocalDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }
    }
}
