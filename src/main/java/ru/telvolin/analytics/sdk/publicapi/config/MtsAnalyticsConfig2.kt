/*
 * Holds the settings for one analytics flow. The constructor is private, so a config can only come
 * from Builder.build. Each setter changes the Builder and returns that same Builder for chaining.
 * build reads the current fields each time, so one Builder can produce several configs. Without
 * any setter calls, the defaults are OFF logging, no delegate, network on, crash reporting off,
 * app-start metrics on, 1800 for both timeouts and 6000 as the event storage limit.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/**
 * The app's settings for one analytics flow, made with Builder(flowId). The defaults are those of
 * the SDK's own configuration.
 */
public class MtsAnalyticsConfig2 private constructor(
    public val flowId: String,
    public val logLevel: LogLevel2,
    public val loggerDelegate: LoggerDelegate?,
    public val networkTrafficEnabled: Boolean,
    public val crashReportingEnabled: Boolean,
    public val collectAppStartMetricsEnabled: Boolean,
    public val activeTimeout: Int,
    public val backgroundTimeout: Int,
    public val eventStorageLimit: Int,
) {
    /**
     * flowId has no default and is fixed when the Builder is created; no setter changes it.
     */
    public class Builder(private val flowId: String) {
        private var logLevel: LogLevel2 = LogLevel2.OFF
        private var loggerDelegate: LoggerDelegate? = null
        private var networkTrafficEnabled: Boolean = true
        private var crashReportingEnabled: Boolean = false
        private var collectAppStartMetricsEnabled: Boolean = true
        private var activeTimeout: Int = 1800
        private var backgroundTimeout: Int = 1800
        private var eventStorageLimit: Int = 6000

        public fun setLogLevel_2(value: LogLevel2): Builder = apply { logLevel = value }
        public fun setLoggerDelegate_2(value: LoggerDelegate?): Builder = apply { loggerDelegate = value }
        public fun setNetworkTrafficEnabled_2(value: Boolean): Builder = apply { networkTrafficEnabled = value }
        public fun setCrashReportingEnabled_2(value: Boolean): Builder = apply { crashReportingEnabled = value }
        public fun setCollectAppStartMetricsEnabled_2(value: Boolean): Builder =
            apply { collectAppStartMetricsEnabled = value }
        public fun setActiveTimeout_2(value: Int): Builder = apply { activeTimeout = value }
        public fun setBackgroundTimeout_2(value: Int): Builder = apply { backgroundTimeout = value }
        public fun setEventStorageLimit_2(value: Int): Builder = apply { eventStorageLimit = value }

        /**
         * The arguments are positional and must follow the constructor's order; the Int and
         * Boolean settings share types, so swapping two of them would still compile.
         */
        public fun build(): MtsAnalyticsConfig2 = MtsAnalyticsConfig2(
            flowId, logLevel, loggerDelegate, networkTrafficEnabled, crashReportingEnabled,
            collectAppStartMetricsEnabled, activeTimeout, backgroundTimeout, eventStorageLimit
        )
    }
}
