/*
 * Base sync adapter that runs a fixed list of SynchronizationUnits one after another on the sync
 * framework's thread. The constructor passes autoInitialize true and allowParallelSyncs false to
 * AbstractThreadedSyncAdapter. Each unit's synchronize is called directly, without checking
 * isReady. A failing unit is logged and flagged on SyncResult, and the loop goes on to the next
 * unit.
 */
package ru.welreza.android.data.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.logger.Logger

/**
 * Адаптер синхронизации, основанный на единицах синхронизации
 * @param tag тэг синхронизации
 * @param syncUnits единицы синхронизации (синхронизация выполняется последовательно в порядке переданных единиц)
 */
abstract class SynchronizationUnitBasedSyncAdapter(
    context: Context, private val tag: String, vararg private val syncUnits: SynchronizationUnit<*>
) : AbstractThreadedSyncAdapter(context, true, false) {

    private val syncStartMessage: String
        get() = "$tag sync started for ${syncUnits.size} units"

    private val hasNoSyncUnitsMessage: String
        get() = "Sync units not provided"

    private fun syncErrorMessage(syncStartTimestamp: Long): String =
        "$tag sync error after ${System.currentTimeMillis() - syncStartTimestamp} ms"

    private fun syncDoneMessage(syncStartTimestamp: Long): String =
        "$tag sync is done in ${System.currentTimeMillis() - syncStartTimestamp} ms"

    final override fun onPerformSync(
        account: Account,
        extras: Bundle,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {
        // An adapter built with no units throws IllegalArgumentException here, before anything is
        // logged.
        require(syncUnits.isNotEmpty()) { hasNoSyncUnitsMessage }
        Logger.debug("SyncUnit") { syncStartMessage }
        val syncStartTimestamp = System.currentTimeMillis()
        // Stays false only if every unit threw. For example, if the first of two units throws and
        // the second succeeds, databaseError is set and "done" is still logged.
        var hasSuccessfulSync = false
        syncUnits.forEach {
            try {
                it.synchronize()
                hasSuccessfulSync = true
            } catch (e: Throwable) {
                // Flags the sync as failed for the framework. It is never reset, so one failing
                // unit marks the whole run.
                syncResult.databaseError = true
                Logger.error("SyncUnit", { syncErrorMessage(syncStartTimestamp) }, e)
            }
        }
        if (hasSuccessfulSync) {
            Logger.debug("SyncUnit") { syncDoneMessage(syncStartTimestamp) }
        }
    }
}
