/*
 * Android service that exposes SettingsSyncAdapter's binder to the system sync framework. In
 * onCreate the service injects itself through the application, which must implement
 * DataComponentDependenciesProvider. onBind depends on that injection having happened first.
 */
package ru.welreza.android.data.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.welreza.android.data.DataComponentDependenciesProvider
import ru.welreza.android.logger.Logger

class SettingsSyncService : Service() {

    private companion object {
        private val serviceStartedMessage: String
            get() = "Setting service started"
    }

    /**
     * Задаётся из компонента
     */
    lateinit var settingsSyncAdapter: SettingsSyncAdapter

    override fun onBind(intent: Intent): IBinder {
        return settingsSyncAdapter.syncAdapterBinder
    }

    override fun onCreate() {
        (application as DataComponentDependenciesProvider).getDependencies().injectSettingsSyncService(this)
        Logger.debug("SyncUnit") { serviceStartedMessage }
    }
}
