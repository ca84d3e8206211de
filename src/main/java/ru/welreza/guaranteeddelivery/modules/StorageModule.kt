/*
 * Lazily opens the Room database, in memory for TEST and through LocalDatabase.getDatabase for
 * RELEASE, and exposes its message queue DAO; LibraryModule must be initialized before first
 * access.
 */
package ru.welreza.guaranteeddelivery.modules

import android.content.Context
import androidx.room.Room
import ru.welreza.guaranteeddelivery.modules.LibraryModule.BuildType
import ru.welreza.guaranteeddelivery.storage.LocalDatabase
import ru.welreza.guaranteeddelivery.storage.MessageQueueDao

object StorageModule {
    val localDatabase get() = localDatabaseLazy.value

    private val localDatabaseLazy = lazy {
        provideLocalDatabase(LibraryModule.application, LibraryModule.buildType)
    }

    private fun provideLocalDatabase(context: Context, type: LibraryModule.BuildType) = when (type) {
        BuildType.TEST -> Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
        BuildType.RELEASE -> LocalDatabase.getDatabase(context)
    }

    val messageQueue: MessageQueueDao
        get() = messageQueueLazy.value

    /**
     * Reading messageQueue first opens the database through localDatabase, and both values are
     * cached after that first read.
     */
    private val messageQueueLazy = lazy {
        provideMessageQueueDao(localDatabase)
    }

    private fun provideMessageQueueDao(db: LocalDatabase) = db.messageQueueDao
}
