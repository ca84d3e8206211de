/*
 * Turns stored crash reports into analytics events. readCrashFile loads one file's text and passes
 * it to CrashReportParser along with the file name. mapCrashesToEvents then wraps each resulting
 * CachedCrash in an error event tagged with its session.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import java.io.File
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Logs before and after reading, including the full file text. Returns null when FileUtils yields
 * no text; otherwise returns whatever the parser gives for that text and file name.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun readCrashFile(file: File): CachedCrash? {
    Logger.d("MTSA_CRASHES","Read from file:" + file.name + " begin")
    val data = FileUtils.readText(file)
    Logger.d("MTSA_CRASHES","Read from file complete, data:$data")
    return if (data != null) {
        CrashReportParser.parseCrashReport(data, file.name)
    } else {
        null
    }
}

/**
 * Builds one event per crash, in list order, each named error_tracking with type error and the
 * crash file name under ma_cr_fn. An empty list gives an empty result.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun mapCrashesToEvents(notSentCrashes: MutableList<CachedCrash>): ArrayList<InternalEvent> {
    val events = ArrayList<InternalEvent>(notSentCrashes.size)
    notSentCrashes.forEach {
        // A crash with no stored timestamp falls back to IdGenerator2.generateId().
        val timestamp = it.timestamp?:IdGenerator2.generateId()

        // Missing session fields become an empty sid and a devSc of 0, so every crash still yields
        // an event.
        val cachedSid = it.cachedSid ?: ""
        var devSc = it.devSc ?: 0
        events.add(
            InternalEvent(
                mmEvent = InternalMmEvent(
                    timestamp = timestamp,
                    event = "error_tracking",
                    eventType = "error",
                    stackTrace = it.stackTrace,
                    eventData = mapOf(
                        "ma_cr_fn" to it.fileName
                    )
                ),
                meta = InternalMeta(
                    session = InternalMetaSession(
                        sid = cachedSid,
                        devSc = devSc
                    )
                )
            )
        )
    }
    return events
}
