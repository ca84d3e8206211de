/*
 * Collects device, network, app and session data for analytics from a platform info source, a
 * location source and a session source, and keeps each value in an in-memory cache with a timeout.
 * Each public getter holds a Mutex and calls fetchWithTtl. That call either returns the cached
 * value or runs a loader, which reads the source, replaces the matching AutoDataCache field with
 * the value, the current timestamp and a timeout, and returns the value. Builders such as
 * collectReportInfo, getSessionParamsFiltered and getEventById call many getters one after another
 * and assemble the result objects or maps. Construction also starts a coroutine that observes
 * foreground state.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.VisibleForTesting
import java.util.Locale
import kotlin.random.Random
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DeviceInfoCollector2(
    private val autoDataRepository: PlatformInfoSource,
    private val manageableData: LocationSource,
    private val dispatchers: DispatcherProvider,
    private val timeSource: TimestampProvider,
    private val libBuildConfig: SdkSettings2,
    private val context: Context,
    private val lifecycleDataSource: ForegroundState,
    private val appStartDataSource: SessionProvider
) : AnalyticsDataSource {

    /**
     * Read by getSessionParamsFiltered to choose "foreground" or "background" for the execution
     * entry; the class itself only reads it and never assigns it.
     */
    var foreground = false

    /**
     * Each cache field is a var because its loader replaces the whole AutoDataCache object instead
     * of mutating it. The object carries the value, the time it was stored and its timeout, and
     * fetchWithTtl reads all three.
     */
    private var deviceModel = AutoDataCache<String>()
    private var osVersion = AutoDataCache<String>()
    private var appVersion = AutoDataCache<String>()
    private var locale = AutoDataCache<String>()
    private var userAgent = AutoDataCache<String>()
    private var advertisingId = AutoDataCache<String>()
    private var userId = AutoDataCache<String>()
    private var gaid = AutoDataCache<String>()
    private var oaid = AutoDataCache<String>()
    private var batteryLevel = AutoDataCache<Float>()
    private var appSetId = AutoDataCache<String>()
    private var isEmulator = AutoDataCache<Boolean>()
    private var ipV4 = AutoDataCache<String>()
    private var ipV6 = AutoDataCache<String>()
    private var deviceFirmware = AutoDataCache<String>()
    private var networkData = AutoDataCache<NetworkData2>()
    private var ramFree = AutoDataCache<Float>()
    private var signalLevel = AutoDataCache<Int>()
    private var isCharging = AutoDataCache<Boolean>()
    private var vpnActive = AutoDataCache<Boolean>()
    private var isRoaming = AutoDataCache<Boolean>()
    private var carrierInfo = AutoDataCache<CarrierInfo>()
    private var buildInfo = AutoDataCache<String>()
    private var deviceInfoCache = AutoDataCache<DeviceInfo2>()
    private var eventList = AutoDataCache<List<Event3>>()
    private var appInstallationId = AutoDataCache<String>()
    private var appStartMetric = AutoDataCache<HashMap<String, Any>>()

    /**
     * These are kotlinx Mutexes, which are not reentrant. A loader that runs under one of them
     * must never call a getter that locks the same mutex, or the coroutine waits on itself.
     */
    private val deviceModelMutex = Mutex()
    private val osVersionMutex = Mutex()
    private val appVersionMutex = Mutex()
    private val localeMutex = Mutex()
    private val userAgentMutex = Mutex()
    private val advertisingIdMutex = Mutex()
    private val userIdMutex = Mutex()
    private val gaidMutex = Mutex()
    private val oaidMutex = Mutex()
    private val batteryLevelMutex = Mutex()
    private val appSetIdMutex = Mutex()
    private val isEmulatorMutex = Mutex()
    private val ipV4Mutex = Mutex()
    private val ipV6Mutex = Mutex()
    private val deviceFirmwareMutex = Mutex()
    private val networkDataMutex = Mutex()
    private val ramFreeMutex = Mutex()
    private val signalLevelMutex = Mutex()
    private val isChargingMutex = Mutex()
    private val vpnActiveMutex = Mutex()
    private val isRoamingMutex = Mutex()
    private val carrierInfoMutex = Mutex()
    private val buildInfoMutex = Mutex()
    private val deviceInfoMutex = Mutex()
    private val eventListMutex = Mutex()
    private val appInstallationIdMutex = Mutex()
    private val appStartMetricMutex = Mutex()

    /**
     * Kotlin runs this init before the property initializers declared below it, so only the
     * constructor properties are set at this point. The observer reaches them through the settings
     * and network getters.
     */
    init {
        observeAppStartEvents()
    }

    // Each loader fetches a value from the repository and stores it with the fetch time and a lifetime.
    private suspend fun updateAppSetId(): String? {
        val value = autoDataRepository.getDeviceId()
        // With a timeout of 1000, fetchWithTtl refetches once the current timestamp is more than
        // 1000 units past the stored time.
        appSetId = AutoDataCache(value, timeSource.now(), 1000)
        return value
    }

    private suspend fun loadAdvertisingId(): String? {
        val value = autoDataRepository.sendUserProfile() as String?
        advertisingId = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadAppVersion(): String? {
        val value = autoDataRepository.getLocale()
        // A null from the source is cached as an empty string, but the caller still receives null
        // from this call.
        appVersion = AutoDataCache(value ?: "", timeSource.now(), -1)
        return value
    }

    private suspend fun loadSignalLevel(): Int? {
        val value = autoDataRepository.getSignalLevel()
        // A timeout of 30000 means a reading can be up to 30000 timestamp units old before the
        // next getter call refetches it.
        signalLevel = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    private suspend fun loadVpnActive(): Boolean? {
        val value = autoDataRepository.isVpnActive()
        vpnActive = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    private suspend fun loadIsEmulator(): Boolean? {
        val value = autoDataRepository.isRooted()
        // A timeout of -1 makes fetchWithTtl treat the entry as never expired, so the stored value
        // is kept for the life of this object.
        isEmulator = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun updateAppInstallationId(): String? {
        val value = autoDataRepository.getAdId()
        appInstallationId = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun updateBatteryLevel(): Int? {
        // The cast requires the repository to return an Int or null; any other non-null type
        // throws ClassCastException here.
        val value = autoDataRepository.getTimezone() as Int?
        batteryLevelValueCache = AutoDataCache(value, timeSource.now(), 5000)
        return value
    }

    private suspend fun loadDeviceModel(): String? {
        val value = autoDataRepository.getDeviceModel()
        deviceModel = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun updateFingerprintTest(): DeviceInfo2? {
        val value = autoDataRepository.loadDeviceInfo()
        deviceInfoCache = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadLocale(): String? {
        val value = autoDataRepository.getLocale()
        locale = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun updateInstallation(): List<Event3>? {
        // The element type is unchecked at runtime, so a list holding other types passes this cast
        // and fails only when an element is read as Event3.
        val value = autoDataRepository.sendEventBatch() as List<Event3>?
        eventList = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun updateIpV4(): String? {
        val value = autoDataRepository.sendSessionStart() as String?
        ipV4 = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    private suspend fun updateIpV6(): String? {
        val value = autoDataRepository.sendScreenView() as String?
        ipV6 = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    // ---- from DeviceInfoCollector2.2.kt

    private val screenResolutionMutex = Mutex()
    private val debugLock = Mutex()
    private val carrierNameMutex = Mutex()
    private val networkStateMutex = Mutex()
    private val fingerprintMutex2 = Mutex()
    private val eventListLock = Mutex()
    private val batteryLevelMutex2 = Mutex()

    private var deviceRootedCache: AutoDataCache<String> = AutoDataCache()
    private var androidId: AutoDataCache<String> = AutoDataCache()
    private var advertisingId2: AutoDataCache<String> = AutoDataCache()
    private var manufacturer: AutoDataCache<String> = AutoDataCache()
    private var carrierCache: AutoDataCache<String> = AutoDataCache()
    private var cpuFrequenciesCache: AutoDataCache<String> = AutoDataCache()
    private var deviceRooted: AutoDataCache<Boolean> = AutoDataCache()
    private var imei: AutoDataCache<String> = AutoDataCache()
    private var deviceSettings: AutoDataCache<NetworkData2> = AutoDataCache()
    private var batteryLevel2: AutoDataCache<Float> = AutoDataCache()
    private var deviceState: AutoDataCache<CarrierInfo> = AutoDataCache()

    /**
     * Runs under batteryLevelLock through isCharging, and caches the result for 30000 timestamp
     * units.
     */
    private suspend fun updateIsCharging(): Boolean? {
        val value = deviceInfo.getModel() as Boolean?
        isCharging = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateNetwork(): NetworkData2? {
        val value = deviceInfo.sendPurchase() as NetworkData2?
        deviceSettings = AutoDataCache(value, clock.now(), 1000)
        return value
    }

    private suspend fun updateOaid(): String? {
        val value = deviceInfo.sendErrorReport() as String?
        osVersion = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateOperatorData(): CarrierInfo? {
        val value = deviceInfo.getLanguage() as CarrierInfo?
        deviceState = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateOrientationScreen(): String? {
        val value = deviceInfo.getProcessName()
        // Stored in carrierCache, the field getOrientation reads, with a timeout of 1000.
        carrierCache = AutoDataCache(value, clock.now(), 1000)
        return value
    }

    private suspend fun updateProguardUUID(): String? {
        val value = deviceInfo.getCarrier() as String?
        manufacturer = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateRamFree(): Float? {
        val value = deviceInfo.getBatteryLevel() as Float?
        batteryLevel2 = AutoDataCache(value, clock.now(), 1000)
        return value
    }

    private suspend fun updateScreenResolution(): String? {
        val value = deviceInfo.getNetworkType()
        // Stored in deviceRootedCache, the field getScreenResolution reads. With a timeout of -1
        // the value is kept for good.
        deviceRootedCache = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateThermalState(): String? {
        val value = deviceInfo.getCountry() as String?
        buildInfo = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateUserAgent(): String? {
        val value = deviceInfo.getVersionName()
        // Writes locale, the field getToken reads. That makes the token share storage with
        // whatever else stores into locale.
        locale = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateBatteryPowerSaveMode(): Boolean? {
        val value = deviceInfo.getScreenSize() as Boolean?
        batteryPowerSaveMode = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateDeviceRooted(): Boolean? {
        val value = deviceInfo.isEmulator()
        deviceRooted = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateDeviceType(): String? {
        val value = deviceInfo.getManufacturer() as String?
        deviceToken = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateDiskFree(): Float? {
        val value = deviceInfo.getUserAgent() as Float?
        diskFree = AutoDataCache(value, clock.now(), 30000)
        return value
    }

    private suspend fun updateGaid(): String? {
        val value = deviceInfo.sendUserProfile() as String?
        gaid = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateFingerprint(): String? {
        // Calls getDeviceInfo, which locks fingerprintMutex2 rather than fingerprintMutex. Because
        // the locks differ, the nested lock taken under getFingerprint does not wait on itself.
        val value = getDeviceInfo().hash
        fingerprint = AutoDataCache(value, clock.now(), -1)
        return value
    }

    private suspend fun updateAllCurrentProcessorFrequencies(): String? {
        val value = deviceInfo.getOsVersion() as String?
        cpuFrequenciesCache = AutoDataCache(value, clock.now(), 5000)
        return value
    }

    /**
     * Member extension, visible only inside this class, so clock.now() and clock.getTimestamp()
     * give the same value.
     */
    private fun TimestampProvider.now(): Long = getTimestamp()

    /**
     * Сбор статической информации о приложении и устройстве.
     */
    suspend fun collectReportInfo(): InternalAppStatic {
        // If packageInfo is null, the package name and version name fall back to empty strings.
        val packageInfo = deviceInfo.getPackageInfo2()

        // The named arguments are evaluated top to bottom, and each getter call locks and releases
        // its own mutex in turn. Identifiers that are missing become empty strings, and idfv is
        // always empty.
        return InternalAppStatic(
            gaid = getGaid() ?: "",
            oaid = getOaid() ?: "",
            idfv = "",
            deviceManufacturer = libBuildConfig.getAppId(),
            clientVersion = libBuildConfig.getSdkVersion(),
            osName = libBuildConfig.getEndpoint(),
            osVersion = libBuildConfig.getLocale(),
            applicationId = context.packageName,
            appPackageName = packageInfo?.packageName ?: "",
            appVersionName = packageInfo?.versionName ?: "",
            appInstallationId = getAppInstallationId() ?: "",
            appBuildNumber = deviceInfo.getLocale() ?: "",
            deviceModel = libBuildConfig.getCarrier(),
            deviceFirmware = getDeviceFirmware(),
            brand = libBuildConfig.getDeviceId(),
            fingerprintTests = getDeviceInfo().hash,
        )
    }

    /**
     * Возвращает разрешение экрана из кэша, обновляя его при необходимости.
     */
    suspend fun getScreenResolution(): String? = screenResolutionMutex.withLock { fetchWithTtl(deviceRootedCache, ::updateScreenResolution, null) }


    // ---- from DeviceInfoCollector2.3.kt

    private val network: ForegroundState get() = lifecycleDataSource

    private var batteryLevelValueCache: AutoDataCache<Int> = AutoDataCache()
    private var fingerprintState: AutoDataCache<DeviceInfo2> = AutoDataCache()

    private val deviceModelLock = Mutex()


    /**
     * Locks by hand instead of using withLock. The unlock in finally releases the mutex even if
     * the fetch throws; without it every later caller would wait forever.
     */
    suspend fun getThermalState(): String {
        deviceModelLock.lock()
        try {
            return fetchWithTtl(buildInfo, ::updateThermalState, null) ?: ""
        } finally {
            deviceModelLock.unlock()
        }
    }

    // Puts the identifier when either flag is set; for review only the identifier is returned,
    // otherwise environment parameters and the device type are added as well.
    override suspend fun getSessionParamsFiltered(
        forReview: Boolean,
        forEnterTest: Boolean,
    ): HashMap<String, Any?> {
        // The map allows null values, so any getter that returns null is stored as a null entry
        // rather than left out.
        val result = HashMap<String, Any?>()

        if (forEnterTest || forReview) {
            result["ma_mfid"] = getProguardUuid()
        }
        if (forReview) {
            return result
        }

        // The entries are filled one after another, and each call may refetch under its own lock.
        // For example, a ram_free or disk_free that is missing becomes 0f and a missing
        // thermal_state becomes an empty string.
        result["environment_params"] = HashMap<String, Any?>().apply {
            put("orientation", getOrientation())
            put("simulator", isEmulator())
            put("vpn", getNetworkState().isVpnEnabled)
            put("rooted", isDeviceRooted())
            put("ram_free", getRamFree())
            put("disk_free", getDiskFree())
            put("battery_level", fetchBatteryLevel())
            put("is_charging", isCharging())
            put("low_power_mode", getBatteryPowerSaveMode())
            put("thermal_state", getThermalState())
            put("cpu_usage", fetchCpuFrequencies())
            put("execution", if (foreground) "foreground" else "background")
        }

        result["ma_device_type"] = getDeviceType()

        return result
    }

    /**
     * When the cache and loader both give null, a DeviceInfo2 built from two empty strings is
     * returned, so callers can read hash without a null check.
     */
    override suspend fun getDeviceInfo(): DeviceInfo2 =
        fingerprintMutex2.withLock {
            fetchWithTtl(deviceInfoCache, ::updateFingerprintTest, null) ?: DeviceInfo2("", "")
        }

    // ---- from DeviceInfoCollector2.4.kt

    private var batteryPowerSaveMode: AutoDataCache<Boolean> = AutoDataCache()
    private var deviceToken: AutoDataCache<String> = AutoDataCache()

    // Each getter below reads its cache through fetchWithTtl while holding its own lock.
    val batteryPowerSaveMutex = Mutex()






    /**
     * Every getter in this group follows the same path: lock, then fetchWithTtl on its cache field
     * with no follow-up action. Getters with a non-null return type replace null with a default.
     */
    suspend fun getAppInstallationId(): String? = appInstallationIdMutex.withLock {
        fetchWithTtl<String>(appInstallationId, ::updateAppInstallationId, null)
    }

    suspend fun getAppSetId(): String? = appSetIdMutex.withLock {
        fetchWithTtl<String>(appSetId, ::updateAppSetId, null)
    }

    suspend fun getBatteryPowerSaveMode(): Boolean? = batteryPowerSaveMutex.withLock {
        fetchWithTtl<Boolean>(batteryPowerSaveMode, ::updateBatteryPowerSaveMode, null)
    }

    suspend fun getDeviceFirmware(): String = deviceFirmwareMutex.withLock {
        // The loader is inline here. It reads the build id and stores it in deviceModel with no
        // expiry, and an empty string is returned if the result is null.
        fetchWithTtl<String>(deviceModel, { deviceInfo.getBuildId().also { deviceModel = AutoDataCache<String>(it, clock.getTimestamp(), -1) } }, null) ?: ""
    }

    /**
     * A missing rooted flag is reported as false.
     */
    suspend fun isDeviceRooted(): Boolean = debugLock.withLock {
        fetchWithTtl<Boolean>(deviceRooted, ::updateDeviceRooted, null) ?: false
    }

    /**
     * Locked by batteryLevelMutex2, which no other getter uses.
     */
    suspend fun getDeviceType(): String = batteryLevelMutex2.withLock {
        fetchWithTtl<String>(deviceToken, ::updateDeviceType, null) ?: ""
    }

    // ---- from DeviceInfoCollector2.5.kt


    private var fingerprint: AutoDataCache<String> = AutoDataCache()
    private var carrier: AutoDataCache<String> = AutoDataCache()
    private var diskFree: AutoDataCache<Float> = AutoDataCache()
    private var lastIpV4: AutoDataCache<String> = AutoDataCache()
    private var emulatorMode: AutoDataCache<Boolean> = AutoDataCache()

    // Отдельный Mutex для каждого поля — участки fetchWithTtl по разным полям
    // не ждут друг друга
    private val diskFreeMutex = Mutex()
    /**
     * Used by getFingerprint. getDeviceInfo, which it calls during a refetch, uses
     * fingerprintMutex2, so the two never contend inside one call.
     */
    private val fingerprintMutex = Mutex()

    suspend fun getDiskFree(): Float = diskFreeMutex.withLock {
        fetchWithTtl(diskFree, ::updateDiskFree, null) ?: 0f
    }

    /**
     * Reads emulatorMode, which updateEmulatorMode fills with no expiry; the isEmulator field
     * declared at the top is a separate cache.
     */
    suspend fun isEmulator(): Boolean? = isEmulatorMutex.withLock {
        fetchWithTtl(emulatorMode, ::updateEmulatorMode, null)
    }

    // Заново определяет режим эмулятора и сразу сохраняет его в кэше
    private fun updateEmulatorMode(): Boolean? {
        // This loader is not suspending, but a callable reference to it is still accepted where
        // fetchWithTtl expects a suspend function.
        val emulator = deviceInfo.isRooted()
        emulatorMode = AutoDataCache(emulator, clock.now(), -1)
        return emulator
    }

    suspend fun getFingerprint(): String? = fingerprintMutex.withLock {
        fetchWithTtl(fingerprint, ::updateFingerprint, null)
    }

    suspend fun getGaid(): String? = gaidMutex.withLock {
        fetchWithTtl(gaid, ::updateGaid, null)
    }

    /**
     * Both IP entries expire after 30000 timestamp units.
     */
    suspend fun getIpV4(): String? = ipV4Mutex.withLock {
        fetchWithTtl(ipV4, ::updateIpV4, null)
    }

    suspend fun getIpV6(): String? = ipV6Mutex.withLock {
        fetchWithTtl(ipV6, ::updateIpV6, null)
    }

    // ---- from DeviceInfoCollector2.6.kt

    private val orientationMutex = Mutex()
    private val appVersionLock = Mutex()
    private val batteryLevelLock = Mutex()
    private val localeLock = Mutex()

    suspend fun isCharging(): Boolean? = batteryLevelLock.withLock {
        fetchWithTtl(isCharging, ::updateIsCharging, null)
    }

    /**
     * A default NetworkData2 is returned when nothing can be fetched, so callers such as
     * getSessionParamsFiltered read isVpnEnabled and networkType without a null check.
     */
    suspend fun getNetworkState(): NetworkData2 = networkStateMutex.withLock {
        fetchWithTtl(deviceSettings, ::updateNetwork, null) ?: NetworkData2()
    }

    suspend fun getOaid(): String? = oaidMutex.withLock {
        fetchWithTtl(osVersion, ::updateOaid, null)
    }

    suspend fun getOrientation(): String = orientationMutex.withLock {
        fetchWithTtl(carrierCache, ::updateOrientationScreen, null) ?: ""
    }

    /**
     * Locked by localeLock and caches into manufacturer with no expiry.
     */
    suspend fun getProguardUuid(): String? = localeLock.withLock {
        fetchWithTtl(manufacturer, ::updateProguardUUID, null)
    }

    suspend fun getRamFree(): Float = appVersionLock.withLock {
        fetchWithTtl(batteryLevel2, ::updateRamFree, null) ?: 0f
    }


    // ---- from DeviceInfoCollector2.7.kt

    private val advertisingIdLock: Mutex = Mutex()
    private val flagLock: Mutex = Mutex()
    /**
     * These getters only rename constructor properties. Each read returns the same object that was
     * passed to the constructor.
     */
    private val settings: DispatcherProvider get() = dispatchers
    private val clock: TimestampProvider get() = timeSource
    private val appInfo: LocationSource get() = manageableData
    private val deviceInfo: PlatformInfoSource get() = autoDataRepository
    private var appStartMetricCache: AutoDataCache<HashMap<String, Any>?> = AutoDataCache()

    /**
     * Shares networkStateMutex with getNetworkState. The two calls wait for each other but never
     * nest, so they cannot deadlock.
     */
    override suspend fun getToken(): String? {
        networkStateMutex.withLock {
            return fetchWithTtl(
                ttl = locale,
                fetch = ::updateUserAgent,
                clear = null,
            )
        }
    }

    /**
     * Reads batteryLevelValueCache, the Int cache that updateBatteryLevel writes. It is separate
     * from the Float batteryLevel field.
     */
    suspend fun fetchBatteryLevel(): Int? {
        batteryLevelMutex.withLock {
            return fetchWithTtl(
                ttl = batteryLevelValueCache,
                fetch = ::updateBatteryLevel,
                clear = null,
            )
        }
    }

    suspend fun fetchCpuFrequencies(): String {
        advertisingIdLock.withLock {
            return fetchWithTtl(
                ttl = cpuFrequenciesCache,
                fetch = ::updateAllCurrentProcessorFrequencies,
                clear = null,
            ).orEmpty()
        }
    }

    /**
     * The operator cache expires after 30000 timestamp units, and its lock is flagLock.
     */
    suspend fun fetchOperatorData(): CarrierInfo? {
        flagLock.withLock {
            return fetchWithTtl(
                ttl = deviceState,
                fetch = ::updateOperatorData,
                clear = null,
            )
        }
    }

    fun observeAppStartEvents() {
        // The scope has its own Job, so the collection runs apart from any caller's coroutine. It
        // runs on the dispatcher from settings, and the FlagCollector receives this instance.
        CoroutineScope(Job() + settings.getDispatcher()).launch {
            network.observeState()
                .collect(
                    FlagCollector(
                        collector = this@DeviceInfoCollector2
                    )
                )
        }
    }

    override suspend fun getSessionParams(mainSession: Boolean): HashMap<String, Any>? {
        // Session parameters come only for the main session; any other session gets null without
        // the session source being touched.
        return if (mainSession) {
            appStartMetricMutex.withLock {
                fetchWithTtl(
                    ttl = appStartMetricCache,
                    fetch = {
                        appStartDataSource.getCurrentSession()?.let { session ->
                            hashMapOf<String, String>().also {
                                // A key is added only when its session value is not null. The
                                // numeric values pass through toLong before becoming text, so a
                                // fractional value such as 1234.9 would be sent as "1234".
                                session.appStartType?.let { value ->
                                    it["ma_app_start_type"] = value
                                }
                                session.startUptimeMs?.let { value ->
                                    it["ma_app_start_uptime_ms"] = value.toLong().toString()
                                }
                                session.cpStartUptimeMs?.let { value ->
                                    it["ma_period_to_provider_start_ms"] = value.toLong().toString()
                                }
                                session.sdkStartUptimeMs?.let { value ->
                                    it["ma_period_to_sdk_start_ms"] = value.toLong().toString()
                                }
                                session.firstFrameUptimeMs?.let { value ->
                                    it["ma_period_to_first_frame_start_ms"] = value.toLong().toString()
                                }
                                session.firstDrawStartUptimeMs?.let { value ->
                                    it["ma_period_to_first_draw_start_ms"] = value.toLong().toString()
                                }
                                session.firstDrawEndUptimeMs?.let { value ->
                                    it["ma_period_to_first_draw_end_ms"] = value.toLong().toString()
                                }
                                session.isFallbackStartTimeUsed?.let { value ->
                                    it["ma_is_fallback_start_uptime_used"] = value.toString()
                                }
                            }.takeIf {
                                // With no session fields present, the empty map becomes null, so
                                // the cache holds null rather than an empty app_start_metrics
                                // entry.
                                it.isNotEmpty()
                            }?.let { metricParams ->
                                hashMapOf<String, Any>("app_start_metrics" to metricParams)
                            }
                        }.also {
                            // The fetched map is stored here, but the clear action runs right
                            // after this in fetchWithTtl. It clears the session and replaces the
                            // cache with null and timeout -1, so the current call returns the
                            // metrics while later calls get null from the cache without a refetch.
                            appStartMetricCache = AutoDataCache(it, clock.getTimestamp(), -1)
                        }
                    },
                    clear = {
                        appStartDataSource.clearSession()
                        appStartMetricCache =
                            AutoDataCache(null, clock.getTimestamp(), -1)
                    },
                )
            }
        } else null
    }


    // ---- from DeviceInfoCollector2.8.kt
    private var imeiAllowedByUser: AutoDataCache<Boolean> = AutoDataCache()
    private var appList: AutoDataCache<List<Event3>> = AutoDataCache()


    @Suppress("LongMethod")
    override suspend fun getEventById(meta: Boolean, id: String): InternalMeta {
        val locationInfo = appInfo.getLocationState()
        // The range starts at one quintillion and ends at Long.MAX_VALUE, so the value always has
        // 19 decimal digits, for example 1000000000000000000 at the low end.
        val mediation = (1_000_000_000_000_000_000L..Long.MAX_VALUE).random(Random)
        // Location is read before this check, so even a meta-only call queries the location
        // source. That call returns a result with only r set.
        if (meta) {
            return InternalMeta(
                r = mediation
            )
        }
        // Reset runs only on the full path, before any values are gathered for the event.
        deviceInfo.resetState()
        val countryCode = locationInfo?.countryCode ?: ""
        val cityStr = locationInfo?.locality ?: ""
        val type = "custom"

        val ndid = getFingerprint().orEmpty()
        val net = getNetworkState()
        val connection = net.networkType
        val ipv6 = getIpV6() ?: ""
        val ipv4 = getIpV4().orEmpty()
        val eventTimestamp = deviceInfo.getInstallTime()
        // Each of these three lines goes through the operator cache on its own. A missing or
        // non-numeric country or network code becomes 0, for example "25a" gives 0.
        val mcc = fetchOperatorData()?.mobCountryCode?.toIntOrNull() ?: 0
        val mnc = fetchOperatorData()?.mobCountryNetCode?.toIntOrNull() ?: 0
        val carrier = fetchOperatorData()?.carrierId ?: ""

        val events = InternalAppMeta(
            fingerprintApp = ndid,
            interactionType = type,
            connectionType = connection,
            appCity = cityStr,
            countryIso = countryCode,
            operatorName = carrier,
            deviceIpv6 = ipv6,
            mcc = mcc,
            mnc = mnc,
            authState = id,
            deviceIpv4 = ipv4,
            launchId = eventTimestamp ?: 0L
        )

        // Gathers the static report, which again calls getGaid, getOaid and getDeviceInfo; those
        // now mostly return the values cached by the calls above.
        val custom = collectReportInfo()

        val appSetId = getAppSetId() ?: ""

        // Locale.toString gives a form such as "en_US"; a locale with no country gives just the
        // language, such as "en".
        val timezone = Locale.getDefault().toString()
        val resolution = getScreenResolution() ?: ""

        return InternalMeta(
            clientId = appSetId,
            r = mediation,
            sr = resolution,
            language = timezone,
            appMeta = events,
            appStatic = custom
        )
    }

    override suspend fun getEvents(): List<Event3> {
        eventListLock.withLock {
            // A missing event list becomes an empty list. The entry has no expiry once it is
            // stored.
            return fetchWithTtl(eventList, ::updateInstallation, null).orEmpty()
        }
    }

    /**
     * The flags are checked in order and the first true one wins, so if background mode and debug
     * are both on, the result is "GOOGLE". When no flag is set, the result is an empty string.
     */
    override fun getSourceName(): String = when {
        libBuildConfig.isBackgroundMode() -> { "GOOGLE" }
        libBuildConfig.isDebugEnabled() -> { "HUAWEI" }
        libBuildConfig.isEnabled() -> { "ALLSERV" }
        libBuildConfig.isFirstLaunch() -> { "NOSERV" }
        else -> { "" }
    }

    // Refetches once the cached value is older than its timeout (-1 means it never expires),
    // then runs the optional follow-up action in either case.
    @VisibleForTesting
    suspend fun <T> fetchWithTtl(ttl: AutoDataCache<T>, fetch: suspend () -> T?, clear: (suspend () -> Unit)?): T? {
        // The current timestamp must be strictly greater than the stored time plus the timeout.
        // For example, with a stored time of 10000 and a timeout of 30000, a timestamp of 40000
        // returns the cached value and 40001 refetches.
        val needFetch = ttl.timeoutUpdate != -1 &&
                clock.getTimestamp() > ttl.lastUpdated + ttl.timeoutUpdate
        val result = if (needFetch) {
            // This method never writes to the cache itself; only the loader can store the new
            // value. A null from the loader is returned as null.
            fetch()
        } else ttl.value
        // The result is taken before the follow-up runs, so changes the follow-up makes to the
        // cache do not affect the value returned by this call.
        clear?.invoke()
        return result
    }
}
