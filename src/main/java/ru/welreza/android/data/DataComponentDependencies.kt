package ru.welreza.android.data

import okhttp3.OkHttpClient
import ru.welreza.android.data.sync.FirebaseSyncService
import ru.welreza.android.data.sync.SettingsSyncService

/**
 * Dependencies supplied to the data layer: the HTTP client and injection of the sync services.
 */
interface DataComponentDependencies {

    /**
     * Shared HTTP client for data-layer network calls.
     */
    fun getOkHttpClient(): OkHttpClient

    /**
     * Fills the dependencies of an instance that already exists, rather than creating one.
     */
    fun injectSettingsSyncService(settingsSyncServiceImpl: SettingsSyncService)

    fun injectFirebaseSyncService(firebaseSyncService: FirebaseSyncService)

}
