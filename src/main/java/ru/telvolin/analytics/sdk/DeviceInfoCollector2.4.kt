package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceInfoCollector2(
    val deviceInfo: PlatformInfoSource,
    val appInfo: LocationSource,
    val settings: DispatcherProvider,
    val clock: TimestampProvider,
    val libBuildConfig: SdkSettings2,
    val context: Context,
    val network: ForegroundState
) : AnalyticsDataSource {

    /**
     * Every cache here must be assigned before its getter first runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var advertisingId: AutoDataCache<String>
    lateinit var deviceRootedCache: AutoDataCache<String>
    lateinit var androidId: AutoDataCache<String>
    lateinit var appInstallationId: AutoDataCache<String>
    lateinit var deviceModel: AutoDataCache<String>
    lateinit var batteryLevel: AutoDataCache<Float>
    lateinit var deviceRooted: AutoDataCache<Boolean>
    lateinit var batteryPowerSaveMode: AutoDataCache<Boolean>
    lateinit var deviceToken: AutoDataCache<String>

    // Each getter below reads its cache through fetchWithTtl while holding its own lock.
    val batteryPowerSaveMutex = Mutex()

    val appInstallationIdMutex = Mutex()

    val appSetIdMutex = Mutex()

    val deviceFirmwareMutex = Mutex()

    val debugLock = Mutex()

    val batteryLevelMutex2 = Mutex()

    /**
     * Mutex is not reentrant, so an update function that calls back into the same getter would
     * suspend forever on this lock.
     */
    suspend fun getAppInstallationId(): String? = appInstallationIdMutex.withLock {
        fetchWithTtl<String>(appInstallationId, ::updateAppInstallationId, fallbackFetch = null)
    }

    suspend fun getAppSetId(): String? = appSetIdMutex.withLock {
        fetchWithTtl<String>(androidId, ::updateAppSetId, fallbackFetch = null)
    }

    suspend fun getBatteryPowerSaveMode(): Boolean? = batteryPowerSaveMutex.withLock {
        fetchWithTtl<Boolean>(batteryPowerSaveMode, ::updateBatteryPowerSaveMode, fallbackFetch = null)
    }

    suspend fun getDeviceFirmware(): String = deviceFirmwareMutex.withLock {
        // The fetch lambda also replaces deviceModel with a new cache stamped with
        // clock.getTimestamp(), and a null result becomes "".
        fetchWithTtl<String>(deviceModel, { deviceInfo.getBuildId().also { deviceModel = AutoDataCache<String>(it, timestampSeconds = clock.getTimestamp(), -1) } }, fallbackFetch = null) ?: ""
    }

    suspend fun isDeviceRooted(): Boolean = debugLock.withLock {
        // A null result counts as not rooted.
        fetchWithTtl<Boolean>(deviceRooted, ::updateDeviceRooted, null) ?: false
    }

    suspend fun getDeviceType(): String = batteryLevelMutex2.withLock {
        fetchWithTtl<String>(deviceToken, ::updateDeviceType, fallbackFetch = null) ?: ""
    }
}
