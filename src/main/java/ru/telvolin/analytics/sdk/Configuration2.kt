/*
 * Holds the SDK's settings as one immutable data class whose constructor defaults give a complete
 * setup, so callers override only what they need through named arguments or copy(). Equality,
 * hashing and copy() are generated from the constructor properties, while toString is written by
 * hand and passes the address and flow values through masking helpers. keepFilesPeriod is
 * recomputed from keepFilesPeriodDays on each read; with the default 30 days it gives 30 ×
 * 86,400,000 = 2,592,000,000 ms.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/** The name most of the SDK's code gives this class. */
internal typealias Configuration = Configuration2

/**
 * The endPoint default is evaluated on each construction that leaves it out, so a system property
 * set later affects only instances built after that. Passing null explicitly overrides the
 * default.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal data class Configuration2(
    val configId: Long = 0L,
    val flowId: String = "",
    val activeTimeout: Int = 1800 ,
    val backgroundTimeout: Int = 1800 ,
    val batchSize: BatchSize = BatchSize.BASIC,
    val cookieMatchingEndPoint: String = "https://cm.metrics.example/cm/tech",
    val countRequest: Int = 10,
    // The collector's address is a setting: the system property telvolin.api.url, else this machine.
    val endPoint: String? = System.getProperty("telvolin.api.url", "http://localhost:8088/metric-api/api/message/protobuf/mobile/v1"),
    val errorBatchSize: BatchSize = BatchSize.SINGLE,
    val forcedBatchSize: BatchSize = BatchSize.LARGE,
    val forceBatchSizeEventsLimit: Int = 500,
    val minErrorsInCache: Int = 1,
    val errorsStorageLimit: Int = 500,
    val eventStorageLimit: Int = 6000,
    val ecommerceLengthLimit: Int = 100,
    val retryLimit: Int = 1000,
    val lifetime: Int = 86400,
    val idleTimeout: SendInterval = SendInterval.HIGH,
    val sendRetryTimeout: Long = 30L,
    val sendRetryTimeoutMax: Long = 7200L,
    val logLevel: LogLevel2 = LogLevel2.OFF,
    val loggerDelegate: LoggerDelegate? = null,
    val networkTrafficEnabled: Boolean = true,
    val crashReportingEnabled: Boolean = false,
    val appStartMetricEnabled: Boolean = true,
    val amountOfFiles: Int = 100,
    val nonRemovableExpiredFiles: Int = 10,
    val keepFilesPeriodDays: Int = 30,
    val shrinkerCfg: ShrinkerConfig = ShrinkerConfig()
) {

    // Срок хранения файлов в миллисекундах
    val keepFilesPeriod: Long
        get() = keepFilesPeriodDays.toDuration(DurationUnit.DAYS).inWholeMilliseconds

    /**
     * Replaces the generated data-class toString, and the text starts with Configuration, the
     * alias name, rather than Configuration2.
     */
    override fun toString(): String {
        // Маскируем адреса и flowId
        val maskedCookieMatching = cookieMatchingEndPoint.maskRange(20, 1000)
        // endPoint is nullable, so a null address skips masking and appears as null in the text.
        val maskedEndpoint = endPoint?.let { it.maskRange(20, 1000) }
        // flowId goes through the default masking rather than the fixed range used for the two
        // addresses.
        val maskedFlowId = flowId.maskDefault()

        // Fields are listed by hand, so a property added to the constructor shows up here only if
        // it is also added to this template.
        return "Configuration(id=$configId, activeTimeout=$activeTimeout, backgroundTimeout=$backgroundTimeout," +
                " batchSize=$batchSize, cookieMatchingEndPoint='${maskedCookieMatching}',countRequest=$countRequest,endPoint=${maskedEndpoint}," +
                " errorBatchSize=$errorBatchSize, " +
                "errorsStorageLimit=$errorsStorageLimit, " +
                "eventStorageLimit=$eventStorageLimit, " +
                "flowId='${maskedFlowId}', " +
                "forcedBatchSize=$forcedBatchSize, " +
                "forceBatchSizeEventsLimit=$forceBatchSizeEventsLimit, " +
                "idleTimeout=$idleTimeout, " +
                "lifetime=$lifetime, " +
                "logLevel=$logLevel, " +
                "loggerDelegate=$loggerDelegate," +
                "minErrorsInCache=$minErrorsInCache, " +
                "networkTrafficEnabled=$networkTrafficEnabled, " +
                "crashReportingEnabled=$crashReportingEnabled, " +
                "appStartMetricEnabled=$appStartMetricEnabled, " +
                "sendRetryTimeout=$sendRetryTimeout, " +
                "sendRetryTimeoutMax=$sendRetryTimeoutMax, " +
                "amountOfFiles=$amountOfFiles, " +
                "nonRemovableExpiredFiles=$nonRemovableExpiredFiles, " +
                "keepFilesPeriodDays=$keepFilesPeriodDays, " +
                "ecommerceLengthLimit=$ecommerceLengthLimit, " +
                "shrinkerCfg=$shrinkerCfg)"
    }

}
