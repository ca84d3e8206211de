package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Сборщик информации об устройстве и приложении с кэшированием полученных значений.
 */
internal class DeviceInfoCollector(
    private val deviceInfo: PlatformInfoSource,
    private val appInfo: LocationSource,
    private val settings: DispatcherProvider,
    private val clock: TimestampProvider,
    private val libBuildConfig: SdkSettings2,
    private val context: Context,
    private val network: ForegroundState,
    private val appStartDataSource: SessionProvider
) : AnalyticsDataSource {

    /**
     * Only screenResolutionMutex is used below, so only screen-resolution reads and refreshes are
     * serialised with each other.
     */
    private val screenResolutionMutex = Mutex()
    private val appInstallationIdMutex = Mutex()
    private val debugLock = Mutex()
    private val carrierNameMutex = Mutex()
    private val networkStateMutex = Mutex()
    private val fingerprintMutex2 = Mutex()
    private val eventListLock = Mutex()
    private val batteryLevelMutex2 = Mutex()
    private val appStartMetricMutex = Mutex()

    /**
     * These caches are lateinit. Reading one before its update method has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var advertisingId: AutoDataCache<String>
    private lateinit var deviceRootedCache: AutoDataCache<String>
    private lateinit var androidId: AutoDataCache<String>
    private lateinit var advertisingId2: AutoDataCache<String>
    private lateinit var osVersion: AutoDataCache<String>
    private lateinit var deviceModel: AutoDataCache<String>
    private lateinit var manufacturer: AutoDataCache<String>
    private lateinit var carrierCache: AutoDataCache<String>
    private lateinit var batteryLevel: AutoDataCache<Float>
    private lateinit var cpuFrequenciesCache: AutoDataCache<String>
    private lateinit var deviceRooted: AutoDataCache<Boolean>
    private lateinit var imei: AutoDataCache<String>
    private lateinit var ipV6: AutoDataCache<String>
    private lateinit var buildInfo: AutoDataCache<String>
    private lateinit var deviceSettings: AutoDataCache<NetworkData2>
    private lateinit var batteryLevel2: AutoDataCache<Float>
    private lateinit var isCharging: AutoDataCache<Boolean>
    private lateinit var deviceState: AutoDataCache<CarrierInfo>
    private lateinit var locale: AutoDataCache<String>

    /**
     * Each update method reads a fresh value, stamps it with clock.now(), replaces the whole cache
     * and returns the same value.
     */
    private suspend fun loadLimitAdTracking(): Boolean {
        val value = deviceInfo.isLimitAdTrackingEnabled()
        isCharging = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateDeviceSettings(): NetworkData2 {
        val value = deviceInfo.getNetworkData()
        deviceSettings = AutoDataCache(value, clock.now(), 1000)
        return value
    }

    private suspend fun updateOsVersion(): String {
        val value = deviceInfo.getOsVersion()
        osVersion = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateDeviceState(): CarrierInfo {
        val value = deviceInfo.getCarrierInfo()
        deviceState = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateCarrier(): String {
        val value = deviceInfo.getCarrierName()
        carrierCache = AutoDataCache(value, clock.now(), 1000)
        return value
    }

    private suspend fun updateManufacturer(): String {
        val value = deviceInfo.getManufacturer()
        manufacturer = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateBatteryLevel(): Float {
        val value = deviceInfo.getBatteryLevel()
        batteryLevel2 = AutoDataCache(value, clock.now(), 1000)
        return value
    }

    private suspend fun updateScreenResolution(): String {
        val value = deviceInfo.getScreenResolution()
        // The screen resolution is stored in deviceRootedCache, and getScreenResolution reads that
        // same field, so both must change together.
        deviceRootedCache = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateBuildInfo(): String {
        val value = deviceInfo.getBuildInfo()
        buildInfo = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateLocale(): String {
        val value = deviceInfo.getLocaleTag()
        locale = AutoDataCache(value, clock.now(), -1)
        return value
    }

    /**
     * Сбор статической информации о приложении и устройстве.
     */
    suspend fun collectReportInfo(): InternalAppStatic {
        // packageInfo may be null; the package name and version name then fall back to an empty
        // string.
        val packageInfo = deviceInfo.getPackageInfo2()

        // Every nullable source falls back to an empty string, so no null reaches
        // InternalAppStatic.
        return InternalAppStatic(
            advertisingId = getAdvertisingId() ?: "",
            oaid = getOaid() ?: "",
            processName = "",
            appVersion = libBuildConfig.getAppId(),
            sdkVersion = libBuildConfig.getSdkVersion(),
            baseUrl = libBuildConfig.getEndpoint(),
            userAgent = libBuildConfig.getUserAgent(),
            gameVersion = context.packageName,
            appPackage = packageInfo?.packageName ?: "",
            packageName = packageInfo?.versionName ?: "",
            deviceId = getAppInstallationId() ?: "",
            locale = deviceInfo.getLocale() ?: "",
            gameVariantB64 = libBuildConfig.getGameVariantB64(),
            deviceFirmware = getDeviceFirmware(),
            deviceName = libBuildConfig.getDeviceId(),
            25,
        )
    }

    /**
     * Возвращает разрешение экрана из кэша, обновляя его при необходимости.
     */
    suspend fun getScreenResolution(): String? = screenResolutionMutex.withLock { fetchWithTtl(deviceRootedCache, ::updateScreenResolution, null) }

}
