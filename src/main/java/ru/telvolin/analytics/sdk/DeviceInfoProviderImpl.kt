/*
 * Gathers device, app, hardware and network readings from Android system services, build
 * properties, sysfs files and the injected data sources, and exposes each one as an override of
 * PlatformInfoSource. Most synchronous getters wrap their platform calls in runCatching, so an
 * exception becomes null or a fixed fallback such as "unknown", "none", "" or 0.0f. Several
 * getters pick between two reading paths from flags on libBuildConfig. Suspend getters either
 * delegate to the injected sources or run blocking lookups on dispatchers.dispatcher through
 * withContext. The companion holds stateless helpers, and nothing is cached between calls.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.UiModeManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.PowerManager.THERMAL_STATUS_CRITICAL
import android.os.PowerManager.THERMAL_STATUS_EMERGENCY
import android.os.PowerManager.THERMAL_STATUS_LIGHT
import android.os.PowerManager.THERMAL_STATUS_MODERATE
import android.os.PowerManager.THERMAL_STATUS_SEVERE
import android.os.PowerManager.THERMAL_STATUS_SHUTDOWN
import android.os.StatFs
import android.os.storage.StorageManager
import android.telephony.TelephonyManager
import android.view.WindowInsets
import androidx.annotation.RestrictTo
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Every constructor value is a public val, so companion helpers such as getRadioTechnology can
 * read smw and libBuildConfig from the instance passed to them.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class DeviceInfoProviderImpl(
    val context: Context,
    val dispatchers: DispatcherProvider,
    val smw: SystemServiceProvider,
    val libBuildConfig: SdkSettings2,
    val settingsRepository: SessionRepository2,
    val oaidDataSource: Clearable,
    val gaidDataSource: SuspendProcessor,
    val appSetDataSource: ConfigLoader,
    val installReferrerRepository: SnapshotSource,
    val fpDataSource: EventSink,
    val appLaunchId: String
) : PlatformInfoSource {

    /**
     * Reads this app's own package entry with GET_META_DATA; any failure yields null, which
     * getLocale then passes on as a null result.
     */
    override fun getPackageInfo2(): PackageInfo? {
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        }.getOrNull()
    }

    /**
     * A non-numeric appLaunchId such as "abc" gives 0L, so this never returns null even though the
     * type allows it.
     */
    override fun getInstallTime(): Long? {
        val installTime = appLaunchId.toLongOrNull() ?: 0L
        return installTime
    }

    /**
     * The class keeps no mutable state, so there is nothing to reset and the call does nothing.
     */
    override fun resetState() {
    }

    /**
     * Returns the app version code as text: longVersionCode when isConnected is set, otherwise the
     * int versionCode; null when package info could not be read.
     */
    @SuppressLint("NewApi")
    override fun getLocale(): String? {
        val packageInfo = getPackageInfo2()
        return if (libBuildConfig.isConnected) {
            packageInfo?.longVersionCode?.toString()
        } else {
            packageInfo?.versionCode?.toString()
        }
    }

    /**
     * Returns the battery charge percentage from BATTERY_PROPERTY_CAPACITY as an Int, or null when
     * the service is missing or the call throws.
     */
    override fun getTimezone(): Any? {
        return runCatching {
            val batteryManager =
                smw.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }.getOrNull()
    }

    /**
     * Builds one entry per available processor from readCpuFrequency and joins them with "|"; a
     * core that cannot be read shows as "null", e.g. "2016|null" for two cores. The result is ""
     * only when no core can be read or something throws.
     */
    override fun getOsVersion(): Any? {
        return runCatching {
            val cpuCount = Runtime.getRuntime().availableProcessors()
            val frequencies = (0 until cpuCount).map { index ->
                readCpuFrequency(index)
            }
            if (frequencies.any { it != null }) frequencies.joinToString("|") else ""
        }.getOrDefault("")
    }

    /**
     * Reports whether the battery is charging, but only when isTrackingAllowed is set; otherwise,
     * and on a missing service or an exception, it returns null.
     */
    @SuppressLint("NewApi")
    override fun getModel(): Any? {
        return runCatching {
            if (libBuildConfig.isTrackingAllowed) {
                val batteryManager = smw.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                batteryManager?.isCharging
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Classifies the form factor from UiModeManager's current mode type. Normal mode is split by
     * the screen layout size bucket, so large or xlarge screens become "tablet" and smaller ones
     * "mobile". A missing service, an unmatched mode type or an exception all give "unknown", so
     * the result is always a String, which getDeviceType relies on.
     */
    @SuppressLint("VisibleForTests")
    override fun getManufacturer(): Any? {
        return runCatching {
            val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val uiModeManager = smw.context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            uiModeManager?.let {
                when (it.currentModeType) {
                    Configuration.UI_MODE_TYPE_TELEVISION -> "dmr"
                    Configuration.UI_MODE_TYPE_WATCH -> "watch"
                    Configuration.UI_MODE_TYPE_DESK -> "computer"
                    Configuration.UI_MODE_TYPE_CAR -> "car"
                    Configuration.UI_MODE_TYPE_NORMAL -> if (
                        screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                        screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
                    ) "tablet" else "mobile"
                    else -> "unknown"
                }
            } ?: "unknown"
        }.getOrDefault("unknown")
    }

    /**
     * Reports whether battery saver is on, or null when PowerManager is unavailable or the call
     * throws.
     */
    override fun getScreenSize(): Any? {
        return runCatching {
            val powerManager = smw.context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            powerManager?.isPowerSaveMode
        }.getOrNull()
    }

    /**
     * Returns the screen size as "heightxwidth". With isSendingEnabled and a window manager it
     * takes the current window bounds minus the system bar insets, e.g. bounds 2400x1080 with
     * insets top 80 and bottom 48 give "2272x1080". With the flag set but no window manager it
     * returns null, and with the flag clear it uses the raw displayMetrics pixels. There is no
     * runCatching here, so exceptions reach the caller.
     */
    @SuppressLint("NewApi")
    override fun getNetworkType(): String? {
        val windowManager = smw.getWindowManager()
        return if (libBuildConfig.isSendingEnabled && windowManager != null) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val height = bounds.height() - insets.top - insets.bottom
            val width = bounds.width() - insets.left - insets.right
            "${height}x$width"
        } else if (libBuildConfig.isSendingEnabled) {
            null
        } else {
            val displayMetrics = context.resources.displayMetrics
            "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}"
        }
    }

    /**
     * Reads the "proguardUuids" entry from the context's analytics properties; a non-String value
     * or any exception yields null.
     */
    override fun getCarrier(): Any? {
        return runCatching {
            context.readAnalyticsProperties()["proguardUuids"] as? String
        }.getOrNull()
    }

    /**
     * Returns available RAM in megabytes rounded to two decimals, e.g. 2147483648 bytes gives
     * 2048.0. Formatting with Locale.US keeps the decimal point, so toFloat can parse the text
     * back whatever the device locale is. If ActivityManager is missing, memoryInfo keeps availMem
     * at 0 and the result is 0.0.
     */
    override fun getBatteryLevel(): Any? {
        return runCatching {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager =
                smw.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.getMemoryInfo(memoryInfo)
            val f = memoryInfo.availMem / 1024.0f / 1024.0f
            val freePhysicalMemorySizeF = String.format(Locale.US, "%.2f", f).toFloat()
            freePhysicalMemorySizeF
        }.getOrDefault(0.0f)
    }

    /**
     * Returns true when any build property matches one of the emulator patterns below. The checks
     * short-circuit from left to right and are case-sensitive, except the last two prefix checks.
     * Any exception gives null.
     */
    override fun isRooted(): Boolean? {
        return runCatching {
            // Heuristics based on build properties typical for emulator images
            val isRooted = with(Build.BRAND) { startsWith("generic") && Build.DEVICE.startsWith("generic") } ||
                          (Build.MANUFACTURER == "Google" && Build.BRAND == "google" &&
                              with(Build.FINGERPRINT) { startsWith("google/sdk_gphone_") }) ||
                          Build.FINGERPRINT.startsWith("generic") ||
                          Build.FINGERPRINT.startsWith("unknown") ||
                          Build.HARDWARE.contains("goldfish") ||
                          Build.HARDWARE.contains("ranchu") ||
                          Build.MODEL.contains("google_sdk") ||
                          Build.MODEL.contains("Emulator") ||
                          Build.MODEL.contains("Android SDK built") ||
                          Build.MANUFACTURER.contains("Genymotion") ||
                          Build.PRODUCT.contains("google_sdk") ||
                          Build.PRODUCT.contains("sdk") ||
                          Build.PRODUCT.contains("vbox86p") ||
                          Build.PRODUCT.startsWith("emulator", ignoreCase = true) ||
                          Build.PRODUCT.startsWith("simulator", ignoreCase = true)

            isRooted
        }.getOrNull()
    }

    /**
     * Maps the configuration orientation to "portrait" or "landscape"; an undefined or other value
     * gives "".
     */
    override fun getProcessName(): String? {
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            else -> ""
        }
    }

    /**
     * Builds CarrierInfo from the operator name and splits the numeric operator into its first
     * three characters and the rest, e.g. "25001" gives "250" and "01". An empty operator leaves
     * both codes empty. A value shorter than three characters throws in substring, and the whole
     * result becomes null.
     */
    override fun getLanguage(): Any? {
        return runCatching {
            val telephonyManager =
                smw.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.let {
                var mobCountryCode = ""
                var mobCountryNetCode = ""
                it.networkOperator?.let { networkOperator ->
                    if (networkOperator.isNotEmpty()) {
                        mobCountryCode = networkOperator.substring(0, 3)
                        mobCountryNetCode = networkOperator.substring(3)
                    }
                }
                CarrierInfo(
                    carrierId = it.networkOperatorName,
                    mobCountryCode = mobCountryCode,
                    mobCountryNetCode = mobCountryNetCode
                )
            }
        }.getOrNull()
    }

    /**
     * When isCrashReportingEnabled is set, maps PowerManager's thermal status to a lowercase name.
     * No throttling, an unknown status, a null manager, a cleared flag or an exception all yield
     * "none".
     */
    @SuppressLint("NewApi", "VisibleForTests")
    override fun getCountry(): Any? {
        return runCatching {
            if (libBuildConfig.isCrashReportingEnabled) {
                val powerManager = smw.context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                when (powerManager?.currentThermalStatus) {
                    THERMAL_STATUS_LIGHT -> "light"
                    THERMAL_STATUS_MODERATE -> "moderate"
                    THERMAL_STATUS_SEVERE -> "severe"
                    THERMAL_STATUS_CRITICAL -> "critical"
                    THERMAL_STATUS_EMERGENCY -> "emergency"
                    THERMAL_STATUS_SHUTDOWN -> "shutdown"
                    else -> "none"
                }
            } else {
                "none"
            }
        }.getOrDefault("none")
    }

    /**
     * Walks RomNameRegistry.ROM_NAMES in its iteration order and returns "brand version" for the
     * first key whose system property is non-empty, with the version passed through formatVersion.
     * That order therefore decides the result when several properties are set; "" means none
     * matched.
     */
    override fun getBuildId(): String {
        for ((romNameKey, brand) in RomNameRegistry.ROM_NAMES) {
            val version = SystemPropertyReader.readSystemProperty(romNameKey)
            if (!version.isNullOrEmpty()) {
                return brand + " " + formatVersion(libBuildConfig.appId, brand, version)
            }
        }
        return ""
    }

    /**
     * Returns free storage in megabytes, rounded to two decimals like getBatteryLevel. With
     * isEmulator set it asks StorageStatsManager about the first storage volume, and otherwise it
     * multiplies available blocks by block size for the data directory. If either storage service
     * is missing, it returns 0.0f early from the runCatching block.
     */
    @SuppressLint("NewApi")
    override fun getUserAgent(): Any? {
        return runCatching {
            val getFreeDiskStorage: Long = if (libBuildConfig.isEmulator) {
                val storageStatsManager =
                    smw.context.getSystemService(Context.STORAGE_STATS_SERVICE) as? StorageStatsManager
                val storageManager =
                    smw.context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
                if (storageStatsManager != null && storageManager != null) {
                    // A null volume uuid falls back to UUID_DEFAULT; a uuid string that
                    // UUID.fromString rejects throws, and the whole call then returns 0.0f.
                    val uuid = storageManager.storageVolumes.firstOrNull()?.uuid?.let {
                        UUID.fromString(it)
                    } ?: StorageManager.UUID_DEFAULT

                    storageStatsManager.getFreeBytes(uuid)
                } else {
                    return@runCatching 0.0f
                }
            } else {
                val statFs = StatFs(Environment.getDataDirectory().path)
                statFs.availableBlocksLong * statFs.blockSizeLong
            }

            // Dividing by 1024 twice converts bytes to megabytes, e.g. 5368709120 bytes gives
            // 5120.0.
            val f = getFreeDiskStorage / 1024.0f / 1024.0f
            val freePhysicalMemorySizeF = String.format(Locale.US, "%.2f", f).toFloat()
            freePhysicalMemorySizeF
        }.getOrDefault(0.0f)
    }

    /**
     * True if the build tags contain "test-keys", any rootPaths entry exists, or hasSuBinary finds
     * su. Each file check swallows its own exception as false. Because of short-circuiting, the su
     * process is spawned only when the earlier checks all fail.
     */
    @SuppressLint("VisibleForTests")
    override fun isEmulator(): Boolean? {
        return runCatching {
            val isEmulator = Build.TAGS?.contains("test-keys") == true ||
                                rootPaths.any { path ->
                                    runCatching { File(path).exists() }.getOrDefault(false)
                                } ||
                                hasSuBinary()
            isEmulator
        }.getOrDefault(false)
    }

    override fun getDeviceModel(): String? = Build.MODEL

    /**
     * The cast holds because getManufacturer returns a String on every path.
     */
    override fun getDeviceType(): String? = getManufacturer() as String?

    @SuppressLint("NewApi")
    override fun getSignalLevel(): Int? = runCatching {
        (smw.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.signalStrength?.level
    }.getOrNull()

    /**
     * Reports whether the active network has a VPN transport; null when the service or the
     * capabilities are unavailable or the call throws.
     */
    override fun isVpnActive(): Boolean? = runCatching {
        val connectivityManager = smw.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)
    }.getOrNull()

    override fun getVersionName(): String? {
        return WebViewUserAgent.getUserAgent(context, libBuildConfig.isConnected)
    }

    /**
     * Returns the stored session's key, or null when there is no session.
     */
    override suspend fun getAdId(): String? {
        return settingsRepository.getSession()?.key
    }

    /**
     * The app set id is always loaded first. If IdGenerator2.validate accepts it, validate's
     * result is returned; otherwise the rejected value is logged and the session's value is used
     * instead.
     */
    @SuppressLint("VisibleForTests")
    override suspend fun getDeviceId(): String? {
        val appSetId = appSetDataSource.load()
        IdGenerator2.validate(appSetId)?.let {
            return it
        }
        Logger.v(TAG, "Original AppSetID has invalid format:" + appSetId)
        return settingsRepository.getSession()?.value
    }

    override suspend fun sendEventBatch(): Any? {
        return installReferrerRepository.loadAll()
    }

    override suspend fun sendUserProfile(): Any? {
        return gaidDataSource.process()
    }

    /**
     * Clears the oaid source and always returns null.
     */
    override suspend fun sendErrorReport(): Any? {
        oaidDataSource.clear()
        return null
    }

    /**
     * Runs the IPv4 lookup on dispatchers.dispatcher; any failure becomes null.
     */
    @SuppressLint("VisibleForTests")
    override suspend fun sendSessionStart(): Any? {
        return withContext(dispatchers.dispatcher) {
            runCatching {
                Ipv4Lookup.getIpV4()
            }.getOrNull()
        }
    }

    /**
     * The handleMessage result is force-unwrapped, so a null fingerprint throws
     * NullPointerException to the caller. The second string lists the hashes in the order
     * androidId, deviceId, gsfId, mediaDrmId, which differs from the order used in the message.
     */
    override suspend fun loadDeviceInfo(): DeviceInfo2 {
        val fingerprint = fpDataSource.handleMessage()!!
        val message = "dId:${fingerprint.getDeviceId()}, gsfId:${fingerprint.getGsfId()}, " +
            "mediaDrmId:${fingerprint.getMediaDrmId()}, androidId:${fingerprint.getAndroidId()}"
        val stablehash32 = arrayOf(
            fingerprint.getAndroidId(),
            fingerprint.getDeviceId(),
            fingerprint.getGsfId(),
            fingerprint.getMediaDrmId()
        ).map {
            // toUInt reinterprets a negative hash as unsigned, e.g. -1 becomes 4294967295, so
            // every joined entry is non-negative.
            it.stableHash32().toUInt()
        }
        return DeviceInfo2(message, stablehash32.joinToString("|"))
    }

    /**
     * Same pattern as sendSessionStart, with a new Ipv6AddressFetcher for each call.
     */
    @SuppressLint("VisibleForTests")
    override suspend fun sendScreenView(): Any? {
        return withContext(dispatchers.dispatcher) {
            runCatching {
                Ipv6AddressFetcher().fetch()
            }.getOrNull()
        }
    }

    /**
     * Connection details are loaded only when the network state permission is held and the service
     * is a ConnectivityManager; otherwise it falls through to NetworkData2 with "" and null.
     */
    override suspend fun sendPurchase(): Any? {
        if (context.hasNetworkStatePermission()) {
            val connectivityManager =
                smw.context.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (connectivityManager is ConnectivityManager) {
                return if (libBuildConfig.isTrackingAllowed) {
                    val getConnectionTypeDetail = withContext(dispatchers.dispatcher) {
                        NetworkTransportInfoCoroutine(this@DeviceInfoProviderImpl).load()
                    }
                    getConnectionTypeDetail
                } else {
                    val getRadioTechnology = withContext(dispatchers.dispatcher) {
                        // Inside withContext, this is the coroutine scope, so NetworkTypeLoader
                        // gets that scope together with this provider.
                        NetworkTypeLoader(this, this@DeviceInfoProviderImpl).load()
                    }
                    getRadioTechnology
                }
            }
        }
        return NetworkData2("", null)
    }

    override suspend fun sendCommand(): Any? {
        // Unlike loadDeviceInfo, this passes a null fingerprint result through without unwrapping
        // it.
        return fpDataSource.handleMessage()
    }

    companion object {
        private const val TAG = "MTSA_AUTO_DATA"

        /** Where a su binary or a superuser app stands on a rooted device. */
        private val rootPaths = listOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su"
        )

        /**
         * Runs which su by its absolute path and counts any output line as a hit. Any exception,
         * including a missing which binary, gives false, and finally destroys the process on every
         * path.
         */
        fun hasSuBinary(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                process.inputStream.bufferedReader().readLine() != null
            } catch (e: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }

        // Samsung One UI reports its version as a single number (e.g. 40100 -> 4.1)
        fun formatVersion(appId: String, releaseName: String, romVersion: String): String {
            // Decoding applies only to the one appId, matched case-insensitively, and release name
            // checked here. For example, 40102 splits into major 4, minor 1 and patch 2 to give
            // "4.1.2", and 120000 gives "12.0". Zero, negative or non-numeric input comes back
            // unchanged.
            return if (appId.lowercase() == "samsung" && releaseName == "One UI") {
                runCatching {
                    var rv = romVersion.toInt()
                    // runCatching is inline, so this return leaves formatVersion directly with the
                    // decoded string.
                    return if (rv > 0) {
                        val major = rv / 10000
                        rv %= 10000
                        val minor = rv / 100
                        rv %= 100
                        if (rv == 0) {
                            "$major.$minor"
                        } else{
                            "$major.$minor.$rv"
                        }
                    } else {
                        romVersion
                    }
                }.getOrDefault(romVersion)
            } else {
                romVersion
            }
        }

        /**
         * Uses getDataNetworkType when the isRooted flag is set and networkType otherwise, then
         * maps the type to a generation label. An unmapped type or any exception yields "CELL".
         */
        fun getRadioTechnology(provider: DeviceInfoProviderImpl): String {
            return runCatching {
                val telephonyManager =
                    provider.smw.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                val networkType =
                    if (provider.libBuildConfig.isRooted) telephonyManager?.getDataNetworkType() else telephonyManager?.networkType
                NetworkGenerationUtils.getNetworkGeneration(networkType) ?: "CELL"
            }.getOrDefault("CELL")
        }

        /**
         * scaling_cur_freq holds kHz, so dividing by 1000 gives MHz, e.g. 2016000 becomes 2016. A
         * missing file, denied access, or an empty or non-numeric line yields null.
         */
        fun readCpuFrequency(index: Int): Long? = runCatching {
            val path = "/sys/devices/system/cpu/cpu$index/cpufreq/scaling_cur_freq"
            RandomAccessFile(path, "r").use { reader ->
                reader.readLine().toLong() / 1000
            }
        }.getOrNull()
    }
}
