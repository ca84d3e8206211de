package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.VisibleForTesting
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceInfoCollector2(
    private val deviceInfo: PlatformInfoSource,
    private val appInfo: LocationSource,
    private val network: ForegroundState,
    private val clock: TimestampProvider,
    private val libBuildConfig: SdkSettings2,
    private val context: Context,
    private val appStartDataSource: SessionProvider,
    internal val settings: DispatcherProvider
) : AnalyticsDataSource {
    private lateinit var advertisingId: AutoDataCache<String>
    private lateinit var advertisingId2: AutoDataCache<String>
    private lateinit var ipV6: AutoDataCache<String>
    private lateinit var imei: AutoDataCache<String>
    private lateinit var carrierCache: AutoDataCache<String>
    private lateinit var cpuFrequenciesCache: AutoDataCache<String>
    private lateinit var deviceModel: AutoDataCache<String>
    private lateinit var manufacturer: AutoDataCache<String>
    private lateinit var osVersion: AutoDataCache<String>
    private lateinit var imeiAllowedByUser: AutoDataCache<Boolean>
    private lateinit var androidId: AutoDataCache<String>
    private lateinit var deviceRootedCache: AutoDataCache<String>
    private lateinit var batteryLevel2: AutoDataCache<Float>
    private lateinit var isCharging: AutoDataCache<Boolean>
    private lateinit var appList: AutoDataCache<List<Event3>>

    private val batteryLevelLock: Mutex = Mutex()
    private val eventListLock: Mutex = Mutex()

    @Suppress("LongMethod")
    override suspend fun getEventById(meta: Boolean, id: String): InternalMeta {
        val locationInfo = appInfo.getLocationState()
        // The range runs from 10^18 to Long.MAX_VALUE, so the value always has exactly 19 decimal
        // digits. It is drawn before the meta check, so the meta-only result carries one too.
        val mediation = (1_000_000_000_000_000_000L..Long.MAX_VALUE).random(Random)
        // The meta path returns before resetState and skips all device, network and operator
        // lookups. Only mediation is set.
        if (meta) {
            return InternalMeta(
                mediation = mediation
            )
        }
        deviceInfo.resetState()
        val countryCode = locationInfo?.countryCode ?: ""
        val cityStr = locationInfo?.locality ?: ""
        val type = "custom"

        val ndid = getFingerprint2().orEmpty()
        val net = getNetworkState()
        val connection = net.networkType
        val ipv6 = getIpV6() ?: ""
        val ipv4 = getIpV4().orEmpty()
        val eventTimestamp = deviceInfo.getInstallTime()
        // A missing operator or a non-numeric code gives 0 for mcc and mnc.
        val mcc = fetchOperatorData()?.mcc?.toIntOrNull() ?: 0
        val mnc = fetchOperatorData()?.mnc?.toIntOrNull() ?: 0
        val carrier = fetchOperatorData()?.operatorName ?: ""

        val events = InternalAppMeta(
            ndid,
            type,
            connection,
            cityStr,
            countryCode,
            carrier,
            ipv6,
            mcc,
            mnc,
            id,
            ipv4,
            eventTimestamp
        )

        val custom = collectReportInfo()

        val appSetId = getAppSetId() ?: ""

        val timezone = Locale.getDefault().toString()
        val resolution = getScreenResolution() ?: ""

        return InternalMeta(
            aid = appSetId,
            mediation = mediation,
            mts_lat_long = resolution,
            mts_loc = timezone,
            app_meta = events,
            custom = custom
        )
    }

    override suspend fun getEvents(): List<Event3> {
        // Holding the lock makes concurrent callers wait, so only one fetchWithTtl over appList
        // runs at a time.
        eventListLock.withLock {
            return fetchWithTtl(appList, ::updateInstallation, null)
        }
    }

    /**
     * The first true check wins, so background mode hides every later flag. When no flag is set,
     * the result is an empty string.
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
    suspend fun <T> fetchWithTtl(cache: AutoDataCache<T>, fetcher: suspend () -> T, onLocked: (suspend () -> Unit)?): T {
        // For example, with lastUpdated 1000 and timeoutUpdate 500, a fetch happens only once the
        // timestamp exceeds 1500. A timestamp of exactly 1500 still returns the cached value.
        val needFetch = cache.timeoutUpdate != -1L &&
                clock.getTimestamp() > cache.lastUpdated + cache.timeoutUpdate
        val result = if (needFetch) {
            fetcher()
        } else cache.value
        onLocked?.invoke()
        return result
    }

}
