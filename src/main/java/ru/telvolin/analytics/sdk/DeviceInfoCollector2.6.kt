package ru.telvolin.analytics.sdk

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

// Suspend readers for cached device values, each guarded by its own mutex: charging state,
// network state, OAID, screen orientation, proguard UUID and free RAM. Each value is read
// through fetchWithTtl, which refreshes the cache with the matching update function.
public class DeviceInfoCollector2(
    private val dataSource: AnalyticsDataSource,
    private val deviceInfo2: DeviceInfoSdkSource,
    private val deviceInfo: DeviceInfoTempStorage,
    private val appInfo: EventGroup,
    private val trackingSource: AnalyticsTrackingSource,
) : DeviceInfoCollector {

    private var androidId: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var osVersion: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var deviceModel: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var manufacturer: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var carrierCache: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var batteryLevel: AutoDataCache<Float> = createAutoTtlDataCache(30.hours)
    private var cpuFrequenciesCache: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var deviceRooted: AutoDataCache<Boolean> = createAutoTtlDataCache(30.hours)
    private var imei: AutoDataCache<String> = createAutoTtlDataCache(30.hours)
    private var ipV6: AutoDataCache<String?> = createAutoTtlDataCache(30.hours)
    private var buildInfo: AutoDataCache<String> = createAutoTtlDataCache(30.hours)
    private var deviceSettings: AutoDataCache<NetworkData> = createAutoTtlDataCache(30.hours)
    /**
     * These two caches use 5 seconds instead of 30 hours, so their values are re-read far more
     * often.
     */
    private var batteryLevel2: AutoDataCache<Float> = createAutoTtlDataCache(5.seconds)
    private var isCharging: AutoDataCache<Boolean> = createAutoTtlDataCache(5.seconds)
    private val orientationMutex = Mutex()
    private val appVersionLock = Mutex()
    private val networkStateMutex = Mutex()
    private val batteryLevelLock = Mutex()
    private val localeLock = Mutex()
    private val oaidMutex = Mutex()

    /**
     * Holding the lock across the fetch lets only one caller refresh the value at a time. Mutex is
     * not reentrant, so the update function must not call back into this getter.
     */
    override suspend fun isCharging(): Boolean? = batteryLevelLock.withLock {
        fetchWithTtl(isCharging, ::updateIsCharging, null)
    }

    override suspend fun getNetworkState(): NetworkData = networkStateMutex.withLock {
        // A null result becomes NetworkData(null, 3), so callers never receive null.
        fetchWithTtl(deviceSettings, ::updateNetwork, null) ?: NetworkData(null, 3)
    }

    override suspend fun getOaid(): String? = oaidMutex.withLock {
        fetchWithTtl(osVersion, ::updateOaid, null)
    }

    override suspend fun getOrientation(): String = orientationMutex.withLock {
        // A null result becomes an empty string.
        fetchWithTtl(carrierCache, ::updateOrientationScreen, null) ?: ""
    }

    override suspend fun getProguardUuid(): String? = localeLock.withLock {
        fetchWithTtl(manufacturer, ::updateProguardUUID, null)
    }

    override suspend fun getRamFree(): Float = appVersionLock.withLock {
        // A null result becomes 0f, so callers cannot tell it apart from a real zero reading.
        fetchWithTtl(batteryLevel2, ::updateRamFree, null) ?: 0f
    }

}
