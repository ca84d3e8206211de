/*
 * Pulls Firebase Remote Config on request and blocks the calling thread until the fetch finishes,
 * which suits a sync adapter's worker thread. synchronize sets the fetch interval, chains
 * fetchAndActivate, then waits on a queue that the completion listeners fill. On success it asks
 * RemoteConfigPreferences to store the values. isReady compares the stored timestamp with
 * firebaseStaleHours. get hands back the same preferences object.
 */
package ru.welreza.android.data.sync

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.LinkedTransferQueue
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.logger.Logger

/**
 * Синхронизация для firebase config
 */
@Singleton
class FirebaseConfigSynchronizationUnit(
    private val remoteConfigPreferences: RemoteConfigPreferences
) : SynchronizationUnit<RemoteConfigPreferences> {

    private companion object {

        /**
         * One minute, which is 60 seconds. This lets fetchAndActivate reach the server again soon
         * after an earlier fetch.
         */
        private val minimumFetchIntervalSeconds = TimeUnit.MINUTES.toSeconds(1)

        private fun createRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }

    /**
     * Lazy, so FirebaseRemoteConfig.getInstance is not called until the first synchronize.
     */
    private val remoteConfig: Lazy<FirebaseRemoteConfig> = lazy { createRemoteConfig() }

    /**
     * The fetch listeners run on this single thread rather than on the caller's thread. This lets
     * them put a result into the queue while synchronize is blocked in poll.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    private val syncMessage: String
        get() = "syncBlocking on firebase execute"
    private val syncEndMessage: String
        get() = "syncBlocking on firebase end"

    override fun isReady(): Boolean {
        // With firebaseStaleHours = 48, the unit is ready once the stored timestamp is more than
        // 172,800,000 ms old.
        return System.currentTimeMillis() - remoteConfigPreferences.getTimestamp() > TimeUnit.HOURS.toMillis(firebaseStaleHours)
    }

    override fun synchronize() {
        Logger.verbose("SyncUnit") { syncMessage }
        // Passes one Boolean from the listener thread to the waiting caller. Success puts true,
        // while failure or cancellation puts false.
        val futureResult: BlockingQueue<Boolean> = LinkedTransferQueue()
        remoteConfig.value.run {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
                    .build()
            )
                .addOnCompleteListener {
                    // Runs after the settings task completes, whether or not setting the interval
                    // succeeded.
                    fetchAndActivate()
                        .addOnCompleteListener(executorService) { futureResult.put(it.isSuccessful) }
                        .addOnCanceledListener(executorService) { futureResult.put(false) }
                }
        }
        // Ждём результат не дольше 30 секунд
        val result = futureResult.poll(30000, TimeUnit.MILLISECONDS)
        // poll returns null after 30 seconds with no result. Both null and false throw here, so
        // the adapter counts this unit as failed.
        if (result != true) {
            throw IOException("")
        }
        // The fetched values are stored and the timestamp updated only after success, so isReady
        // keeps returning true until a fetch succeeds.
        remoteConfigPreferences.fetchConfig()
        Logger.verbose("SyncUnit") { syncEndMessage }
    }

    override fun get() = remoteConfigPreferences
}
