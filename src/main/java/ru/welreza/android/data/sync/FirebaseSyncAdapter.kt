package ru.welreza.android.data.sync

import android.content.Context
import javax.inject.Singleton
import ru.welreza.android.domain.provider.SynchronizationUnit

/**
 * Синхронизация для firebase config
 */
@Singleton
class FirebaseSyncAdapter(context: Context, private val syncUnit: SynchronizationUnit<*>) :
    SynchronizationUnitBasedSyncAdapter(context, "Firebase config", syncUnit)
