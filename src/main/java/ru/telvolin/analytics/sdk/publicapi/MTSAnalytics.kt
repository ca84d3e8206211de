/*
 * Entry point that keeps one MTSAnalytics per config flowId in a process-wide concurrent map and
 * returns the MtsAnalyticsApi taken from the pipeline of an AnalyticsComponent built in init.
 * Every instance in the process shares a single launchId drawn once when the companion
 * initializes. Legacy MtsAnalyticsConfig and LogLevel values are converted to their version-2
 * forms before taking the same path.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.analytics.sdk.AnalyticsComponent
import ru.telvolin.analytics.sdk.getCurrentProcessName
import ru.telvolin.analytics.sdk.isMainProcess
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

class MTSAnalytics private constructor(
    context: Context,
    config: MtsAnalyticsConfig2,
    launchId: String
) {

    companion object {
        /**
         * Keyed by flowId; the shown code only adds entries, so each instance stays for the life
         * of the process.
         */
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()

        /**
         * Drawn once per process from 10^18 up to Long.MAX_VALUE, so the string always has 19
         * digits.
         */
        private val launchId = (1_000_000_000_000_000_000..Long.MAX_VALUE).random().toString()

        @JvmStatic
        fun getInstance(context: Context, config: MtsAnalyticsConfig2): MtsAnalyticsApi {
            // An existing entry wins: a later call with the same flowId gets the first instance,
            // whatever context or config it passes.
            return instances
                .getOrPut(config.flowId) {
                    MTSAnalytics(
                        context = context,
                        config = config,
                        launchId = launchId
                    )
                }
                .api()
        }

        @Deprecated(
            message = "Use getInstance(context, config2)."
        )
        @JvmStatic
        fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi {
            return getInstance(context, config.toV2())
        }

        @JvmStatic
        @VisibleForTesting
        internal fun getInstanceWithoutApi(context: Context, config: MtsAnalyticsConfig2): MTSAnalytics {
            return instances
                .getOrPut(config.flowId) {
                    MTSAnalytics(
                        context = context,
                        config = config,
                        launchId = launchId
                    )
                }
        }

        @JvmStatic
        fun MtsAnalyticsConfig.toV2(): MtsAnalyticsConfig2 {
            // App-start metrics have no legacy field and are always set off; every other field is
            // copied.
            return MtsAnalyticsConfig2.Builder(flowId)
                .setLogLevel_2(logLevel.toV2())
                .setLoggerDelegate_2(loggerDelegate)
                .setNetworkTrafficEnabled_2(networkTrafficEnabled)
                .setCrashReportingEnabled_2(crashReportingEnabled)
                .setCollectAppStartMetricsEnabled_2(false)
                .setActiveTimeout_2(activeTimeout)
                .setBackgroundTimeout_2(backgroundTimeout)
                .setEventStorageLimit_2(eventStorageLimit)
                .build()
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        private fun LogLevel.toV2(): LogLevel2 {
            // Exhaustive when over the sealed interface, so a new LogLevel object fails
            // compilation until mapped here.
            return when (this) {
                LogLevel.OFF -> LogLevel2.OFF
                LogLevel.ERROR -> LogLevel2.ERROR
                LogLevel.WARNING -> LogLevel2.WARNING
                LogLevel.DEBUG -> LogLevel2.DEBUG
                LogLevel.VERBOSE -> LogLevel2.VERBOSE
            }
        }
    }

    @VisibleForTesting
    internal val di: AnalyticsComponent

    /**
     * The two log lines run before the component exists; crash debug is enabled only in the main
     * process.
     */
    init {
        val currentProcess = context.getCurrentProcessName()
        val currentPackage = context.packageName
        val isMain = context.isMainProcess()
        Log.d("MTS_ANALYTICS", "Init instance:$this, process:$currentProcess, package:$currentPackage, isMain:$isMain")
        Log.d("MTS_ANALYTICS", "Init launchId:$launchId, config:$config")

        di = AnalyticsComponent(
            appContext = context,
            mtsAnalyticsConfig = config,
            launchId = launchId,
            enableCrashDebug = context.isMainProcess()
        )
    }

    @Deprecated(
        message = "Use config2V constructor."
    )
    @Suppress("DEPRECATION")
    private constructor(
        context: Context,
        config: MtsAnalyticsConfig,
        launchId: String
    ) : this(
        context = context,
        config = config.toV2(),
        launchId = launchId
    )

    @VisibleForTesting
    internal fun api(): MtsAnalyticsApi {
        // A pipeline value not implementing MtsAnalyticsApi makes this cast throw
        // ClassCastException.
        return di.pipeline.value as MtsAnalyticsApi
    }
}
