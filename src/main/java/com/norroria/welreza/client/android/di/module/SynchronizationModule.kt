/*
 * Provides three synchronization units, each wrapped in PreventParallelSynchronizationUnit before
 * it is returned as SynchronizationUnit<*>. One is built from remote config preferences alone. The
 * other two are ApiToStorageSynchronizationUnit instances, each pairing a storage object with a
 * repository and a bridge and sharing an interval derived from firebaseSyncHours.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides
import ru.welreza.android.data.sp.AdvPreferencesImpl
import ru.welreza.android.data.storage.SettingsDiskStorage
import ru.welreza.android.data.sync.ApiToStorageSynchronizationUnit
import ru.welreza.android.data.sync.FirebaseConfigSynchronizationUnit
import ru.welreza.android.data.sync.PreventParallelSynchronizationUnit
import ru.welreza.android.data.sync.firebaseSyncHours
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.domain.provider.bridge.SplashImageApiCallBridge
import ru.welreza.android.repository.ConfigurationRepository
import ru.welreza.android.repository.SettingsRepository
import java.util.concurrent.TimeUnit

@Module
class SynchronizationModule {

    @Provides
    @Suppress("unused")
    fun provideRemoteConfigSynchronizationUnit(
        remoteConfigPreferences: RemoteConfigPreferences
    ): SynchronizationUnit<*> {
        // This unit takes no interval; only the two API-backed units below receive one.
        val delegate = PreventParallelSynchronizationUnit(FirebaseConfigSynchronizationUnit(remoteConfigPreferences))
        return delegate
    }

    @Provides
    @Suppress("unused")
    fun provideSettingsSynchronizationUnit(
        repository: SettingsRepository,
        storage: SettingsDiskStorage
    ): SynchronizationUnit<*> {
        // Arguments go storage, repository, bridge, interval; the bridge is the fixed
        // SettingsRepository.Bridge object, while the adv unit below gets its bridge by injection.
        // The interval is firebaseSyncHours in milliseconds, so 12 hours would become 43,200,000,
        // and TimeUnit caps the result at Long.MAX_VALUE instead of overflowing.
        val delegate = ApiToStorageSynchronizationUnit(
            storage,
            repository,
            SettingsRepository.Bridge,
            TimeUnit.HOURS.toMillis(firebaseSyncHours)
        )
        return PreventParallelSynchronizationUnit(delegate)
    }

    @Provides
    @Suppress("unused")
    fun provideAdvSynchronizationUnit(
        repository: ConfigurationRepository,
        advPreferences: AdvPreferencesImpl,
        bridge: SplashImageApiCallBridge
    ): SynchronizationUnit<*> {
        // Uses the same interval as the settings unit, with AdvPreferencesImpl in the storage slot
        // and ConfigurationRepository as the repository.
        val delegate = ApiToStorageSynchronizationUnit(
            advPreferences,
            repository,
            bridge,
            TimeUnit.HOURS.toMillis(firebaseSyncHours)
        )
        return PreventParallelSynchronizationUnit(delegate)
    }
}
