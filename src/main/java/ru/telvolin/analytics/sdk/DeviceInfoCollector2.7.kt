package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collects device, network and app-start values, each read through its own AutoDataCache and
 * guarded by its own Mutex.
 */
class DeviceInfoCollector2 : AnalyticsDataSource {

    private val advertisingIdLock: Mutex = Mutex()
    private val batteryLevelMutex: Mutex = Mutex()
    private val flagLock: Mutex = Mutex()
    private val networkStateMutex: Mutex = Mutex()
    private val appStartMetricMutex: Mutex = Mutex()
    private lateinit var libBuildConfig: SdkSettings2
    private lateinit var settings: DispatcherProvider
    private lateinit var clock: TimestampProvider
    private lateinit var appInfo: LocationSource
    private lateinit var deviceInfo: PlatformInfoSource
    private lateinit var context: Context
    private lateinit var androidId: AutoDataCache<String>
    private lateinit var advertisingId2: AutoDataCache<String>
    private lateinit var deviceModel: AutoDataCache<String>
    private lateinit var batteryLevel: AutoDataCache<Float>
    private lateinit var cpuFrequenciesCache: AutoDataCache<String>
    private lateinit var imei: AutoDataCache<String>
    private lateinit var deviceSettings: AutoDataCache<NetworkData2>
    private lateinit var batteryLevelValueCache: AutoDataCache<Int>
    private lateinit var deviceState: AutoDataCache<CarrierInfo>
    private lateinit var locale: AutoDataCache<String>
    private lateinit var network: ForegroundState
    private lateinit var appStartDataSource: SessionProvider
    private lateinit var appStartMetricCache: AutoDataCache<HashMap<String, Any>?>

    override suspend fun getToken(): String? {
        // Holding the lock around fetchWithTtl lets only one caller read or refresh this cache at
        // a time.
        networkStateMutex.withLock {
            return fetchWithTtl(
                ttl = locale,
                fetch = ::updateUserAgent,
                clear = null,
            )
        }
    }

    suspend fun fetchBatteryLevel(): Int? {
        batteryLevelMutex.withLock {
            return fetchWithTtl(
                ttl = batteryLevelValueCache,
                fetch = ::updateBatteryLevel,
                clear = null,
            )
        }
    }

    /**
     * Never returns null: a null result from fetchWithTtl becomes an empty string through orEmpty.
     */
    suspend fun fetchCpuFrequencies(): String {
        advertisingIdLock.withLock {
            return fetchWithTtl(
                ttl = cpuFrequenciesCache,
                fetch = ::updateAllCurrentProcessorFrequencies,
                clear = null,
            ).orEmpty()
        }
    }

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
        // Each call launches another collector in a new scope with its own Job; nothing here
        // cancels it.
        CoroutineScope(Job() + settings.getDispatcher()).launch {
            network.observeState()
                .collect(
                    FlagCollector(
                        networkInfoCollector = this@DeviceInfoCollector2
                    )
                )
        }
    }

    override suspend fun getSessionParams(mainSession: Boolean): HashMap<String, Any>? {
        // Only the main session gets app-start metrics; any other session always gets null.
        return if (mainSession) {
            appStartMetricMutex.withLock {
                fetchWithTtl(
                    ttl = appStartMetricCache,
                    fetch = {
                        appStartDataSource.getCurrentSession()?.let { session ->
                            hashMapOf<String, String>().also {
                                session.appStartType?.let { value ->
                                    it["ma_app_start_type"] = value
                                }
                                // Each timing passes through toLong before becoming a string, so a
                                // fractional value loses its fraction (1234.7 becomes "1234").
                                session.appStartUptime?.let { value ->
                                    it["ma_app_start_uptime_ms"] = value.toLong().toString()
                                }
                                session.periodToProviderStart?.let { value ->
                                    it["ma_period_to_provider_start_ms"] = value.toLong().toString()
                                }
                                session.periodToSdkStart?.let { value ->
                                    it["ma_period_to_sdk_start_ms"] = value.toLong().toString()
                                }
                                session.periodToFirstFrameStart?.let { value ->
                                    it["ma_period_to_first_frame_start_ms"] = value.toLong().toString()
                                }
                                session.periodToFirstDrawStart?.let { value ->
                                    it["ma_period_to_first_draw_start_ms"] = value.toLong().toString()
                                }
                                session.periodToFirstDrawEnd?.let { value ->
                                    it["ma_period_to_first_draw_end_ms"] = value.toLong().toString()
                                }
                                session.isFallbackStartUptimeUsed?.let { value ->
                                    it["ma_is_fallback_start_uptime_used"] = value.toString()
                                }
                            }.takeIf {
                                // When the session has none of these fields set, the result is
                                // null rather than an empty "app_start_metrics" map.
                                it.isNotEmpty()
                            }?.let { metricParams ->
                                hashMapOf<String, Any>("app_start_metrics" to metricParams)
                            }
                        }.also {
                            // The result, null included, replaces the cache with the current
                            // timestamp, so a session without metrics is cached as well.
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

}
