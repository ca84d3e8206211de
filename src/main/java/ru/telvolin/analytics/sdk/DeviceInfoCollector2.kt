package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex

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

    private var foreground = false

    /**
     * These fields are vars because each loader replaces the whole cache object rather than
     * changing it in place.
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
    private var deviceInfo = AutoDataCache<DeviceInfo2>()
    private var eventList = AutoDataCache<List<Event3>>()
    private var appInstallationId = AutoDataCache<String>()
    private var appStartMetric = AutoDataCache<HashMap<String, Any>>()

    /**
     * There is one mutex per cached value, so locking one value does not block the others. The
     * loaders below take no lock themselves.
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

    init {
        // Property initializers run in declaration order before this block, so every cache and
        // mutex above already exists when observeAppStartEvents runs. Moving this block above them
        // would expose uninitialized fields.
        observeAppStartEvents()
    }

    // Each loader fetches a value from the repository and stores it with the fetch time and a lifetime.
    private suspend fun loadAppSetId(): String {
        val value = autoDataRepository.getAppSetId()
        appSetId = AutoDataCache(value, timeSource.now(), 1000)
        return value
    }

    private suspend fun loadAdvertisingId(): String {
        val value = autoDataRepository.getAdvertisingId()
        // Lifetime -1 is shared with the device model, app version, emulator flag, installation
        // id, device info, locale and event list.
        advertisingId = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadAppVersion(): String? {
        val value = autoDataRepository.getAppVersion()
        // A null version is cached as "" but returned as null. A first call can therefore see null
        // while later reads from the cache see "".
        appVersion = AutoDataCache(value ?: "", timeSource.now(), -1)
        return value
    }

    private suspend fun loadSignalLevel(): Int {
        val value = autoDataRepository.getSignalLevel()
        // Signal level, VPN state and both IP addresses share the 30000 lifetime. Battery level
        // uses 5000 and the app set id uses 1000.
        signalLevel = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    private suspend fun loadVpnActive(): Boolean {
        val value = autoDataRepository.isVpnActive()
        vpnActive = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    private suspend fun loadIsEmulator(): Boolean {
        val value = autoDataRepository.isEmulator()
        isEmulator = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadAppInstallationId(): String {
        val value = autoDataRepository.getAppInstallationId()
        appInstallationId = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadBatteryLevel(): Float {
        val value = autoDataRepository.getBatteryLevel()
        batteryLevel = AutoDataCache(value, timeSource.now(), 5000)
        return value
    }

    private suspend fun loadDeviceModel(): String {
        val value = autoDataRepository.getDeviceModel()
        deviceModel = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadDeviceInfo(): DeviceInfo2 {
        val value = autoDataRepository.getDeviceInfo()
        deviceInfo = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadLocale(): String {
        val value = autoDataRepository.getLocale()
        locale = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadEventList(): List<Event3> {
        val value = autoDataRepository.getEventList()
        eventList = AutoDataCache(value, timeSource.now(), -1)
        return value
    }

    private suspend fun loadIpV4(): String {
        val value = autoDataRepository.getIpV4()
        ipV4 = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }

    private suspend fun loadIpV6(): String {
        val value = autoDataRepository.getIpV6()
        ipV6 = AutoDataCache(value, timeSource.now(), 30000)
        return value
    }
}
