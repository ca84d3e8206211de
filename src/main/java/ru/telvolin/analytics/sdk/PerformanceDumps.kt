/*
 * Saves app start uptimes to the performance report file as a small key-value record and reads
 * them back as longs. Reading passes the file text to parseKeyValues and picks out the two keys
 * the dump writes. Failures on the read path give an empty map.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

import androidx.annotation.RestrictTo

import java.io.File

import ru.telvolin.analytics.sdk.PerformanceReportFile.deleteFile
import ru.telvolin.analytics.sdk.PerformanceReportFile.readPerformanceReport
import ru.telvolin.analytics.sdk.PerformanceReportFile.writePerformanceReport
import ru.telvolin.analytics.sdk.logger.Logger

/** Utilities for dumps performance data into file */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object PerformanceDumps {

    @JvmStatic
    fun dumpStartUptime(context: Context, monotonicUptimeMs: Long, cpMonotonicUptimeMs: Long) {
        Logger.v("MTSA_PERFORMANCE", "Dump start uptime to file:mtsa-performance-reports begin")

        // The record wraps ';'-separated key=value pairs between '@' and '#'.
        writePerformanceReport(
            context,
            "@ma_start_uptime_ts=$monotonicUptimeMs;ma_cp_start_uptime_ts=$cpMonotonicUptimeMs#"
        )

        Logger.v("MTSA_PERFORMANCE", "Dump start uptime to file complete")
    }

    @JvmStatic
    fun readStartUptime(context: Context) = runCatching {
        val data = readPerformanceReport(context)
        val keyValues = data?.let { parseKeyValues(it) }
        Logger.v("MTSA_PERFORMANCE", "Data from file:$data, key-val:$keyValues")
        // A missing file gives an empty map. If the file lacks one of the two keys, that key maps
        // to null.
        return@runCatching (if (keyValues == null) {
            emptyMap<String, Long?>()
        } else {
            mapOf(
                "ma_start_uptime_ts" to keyValues["ma_start_uptime_ts"]?.toLong(),
                "ma_cp_start_uptime_ts" to keyValues["ma_cp_start_uptime_ts"]?.toLong()
            )
        }).also { Logger.v("MTSA_PERFORMANCE", "Parse data complete:$it") }
    }.getOrElse {
        Logger.v("MTSA_PERFORMANCE", "Parse data failed", it)
        emptyMap()
    }

    @JvmStatic
    fun hasPerformanceReports(context: Context): Boolean {
        // Returns deleteFile's result for the reports directory under the app's files dir.
        val dir = File(context.filesDir, "mtsa-performance-reports")
        return deleteFile(dir, "MTSA_FILES")
    }
}
