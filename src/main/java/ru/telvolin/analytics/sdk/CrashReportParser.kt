/*
 * Turns the text of a stored crash file into a CachedCrash, taking the stack trace from after a
 * section header and three other fields from parsed key-value pairs. Any failure yields null
 * instead of an exception.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
internal object CrashReportParser {

    @JvmStatic
    fun parseCrashReport(fileData: String, fileName: String): CachedCrash? {
        try {
            val findKey = extractSectionHeader(fileData)
            // The stack trace is all text after the first occurrence of the header; with no header
            // it stays null.
            val stackTrace = findKey?.let { fileData.substringAfter(it) }
            Logger.v("MTSA_CRASHES", "Parse raw begin key-val:$findKey")
            Logger.v("MTSA_CRASHES", "Parse raw begin stacktrace:$stackTrace")

            // A missing header, or nothing after it, means no crash is built.
            if (stackTrace.isNullOrEmpty()) {
                return null
            }

            val parsedData = parseKeyValues(fileData)

            val crash = CachedCrash(
                parsedData["ma_cr_ts"],
                parsedData["ma_cr_sid"],
                parsedData["ma_cr_dev_sc"]?.toIntOrNull(),
                fileName,
                stackTrace
            )

            Logger.v("MTSA_CRASHES", "Parse data complete:$crash")
            return crash
        } catch (t: Throwable) {
            Logger.v("MTSA_CRASHES", "Parse data failed:$t")
            return null
        }
    }
}
