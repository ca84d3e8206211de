/*
 * Android service that exposes FirebaseSyncAdapter's binder to the system sync framework. In
 * onCreate the service injects itself through the application, which therefore must implement
 * DataComponentDependenciesProvider. onBind relies on onCreate having already set the adapter.
 */
package ru.welreza.android.data.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.welreza.android.data.DataComponentDependenciesProvider
import ru.welreza.android.logger.Logger

class FirebaseSyncService : Service() {

    private companion object {
        private val serviceStartedMessage: String
            get() = "Firebase config service started"
    }

    /**
     * Задаётся из компонента
     */
    lateinit var firebaseSyncAdapter: FirebaseSyncAdapter

    override fun onBind(intent: Intent): IBinder {
        return firebaseSyncAdapter.syncAdapterBinder
    }

    override fun onCreate() {
        (application as DataComponentDependenciesProvider).getDependencies().injectFirebaseSyncService(this)
        Logger.debug("SyncUnit") { serviceStartedMessage }
    }
}
