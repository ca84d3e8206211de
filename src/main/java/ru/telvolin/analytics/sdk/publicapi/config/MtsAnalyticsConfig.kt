package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/** The first form of the SDK's settings; MTSAnalytics turns it into MtsAnalyticsConfig2. */
@Deprecated("Use MtsAnalyticsConfig2.")
@Suppress("DEPRECATION")
public class MtsAnalyticsConfig(
    public val flowId: String,
    public val logLevel: LogLevel = LogLevel.OFF,
    public val loggerDelegate: LoggerDelegate? = null,
    public val networkTrafficEnabled: Boolean = true,
    public val crashReportingEnabled: Boolean = false,
    public val activeTimeout: Int = 1800,
    public val backgroundTimeout: Int = 1800,
    public val eventStorageLimit: Int = 6000,
)
