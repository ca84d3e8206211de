package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DeviceInfoCollector2(
    private val context: Context,
    private val deviceInfo: PlatformInfoSource,
    private val appInfo: LocationSource,
    private val settings: DispatcherProvider,
    private val clock: TimestampProvider,
    private val libBuildConfig: SdkSettings2,
) : AnalyticsDataSource {

    private val network = ForegroundState(clock)
    private val appStartDataSource = SessionProvider(appInfo)

    private lateinit var advertisingId: AutoDataCache<String>
    private lateinit var deviceRootedCache: AutoDataCache<String>
    private lateinit var androidId: AutoDataCache<String>
    private lateinit var advertisingId2: AutoDataCache<String>
    private lateinit var osVersion: AutoDataCache<String>
    private lateinit var deviceModel: AutoDataCache<String>
    private lateinit var batteryLevel: AutoDataCache<Float>
    private lateinit var cpuFrequenciesCache: AutoDataCache<String>
    private lateinit var ipV6: AutoDataCache<String>
    private lateinit var buildInfo: AutoDataCache<String>
    private lateinit var deviceSettings: AutoDataCache<NetworkData2>
    private lateinit var batteryLevelValueCache: AutoDataCache<Int>
    private lateinit var fingerprintState: AutoDataCache<DeviceInfo>

    private val deviceModelLock = Mutex()
    private val fingerprintMutex2 = Mutex()

    var foreground: Boolean = false

    suspend fun getThermalState(): String {
        // kotlinx Mutex is not reentrant, so code already holding deviceModelLock must not call
        // this method. Locking before the try means unlock only runs after the lock was taken.
        deviceModelLock.lock()
        try {
            // A null result becomes an empty string, so callers always get a String.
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
        val result = HashMap<String, Any?>()

        if (forEnterTest || forReview) {
            result["ma_mfid"] = getProguardUuid()
        }
        if (forReview) {
            return result
        }

        // Entries are fetched one after another. A HashMap keeps no key order in the payload.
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
            // Reads the current value of the public foreground flag at call time, with no lock
            // around it.
            put("execution", if (foreground) "foreground" else "background")
        }

        result["ma_device_type"] = getDeviceType()

        return result
    }

    override suspend fun getDeviceInfo(): DeviceInfo =
        fingerprintMutex2.withLock {
            // A null result becomes DeviceInfo with two empty strings instead of null.
            fetchWithTtl(fingerprintState, ::updateFingerprintTest, null) ?: DeviceInfo("", "")
        }
}
