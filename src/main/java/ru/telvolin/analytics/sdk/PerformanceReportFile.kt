/*
 * Stores a single performance report as text in the app's internal files directory and deletes
 * files, logging each outcome via Logger.v. No operation here throws: failures are caught and
 * logged.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import kotlin.jvm.JvmStatic
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object PerformanceReportFile {

    private const val TAG_QUALITY = "MTSA_PERFORMANCE"

    private const val TAG_FILES = "MTSA_FILES"

    private const val PERFORMANCE_REPORT_FILE_NAME = "mtsa-performance-reports"

    @JvmStatic
    fun readPerformanceReport(context: Context): String? {
        return runCatching {
            // A missing file raises FileNotFoundException, which is caught, so the method returns
            // null. On success, the whole file content is logged.
            FileReader(File(context.filesDir, PERFORMANCE_REPORT_FILE_NAME)).use { it.readText() }
        }.onFailure { Logger.v(TAG_QUALITY, "Reading file failure:" + it) }.onSuccess {
            Logger.v(TAG_QUALITY, "Reading file success:" + it)
        }.getOrNull()
    }

    @JvmStatic
    fun writePerformanceReport(context: Context, data: String) {
        runCatching {
            // FileWriter opens without append, so each write replaces the previous report
            // entirely. The use block closes the writer even when the write fails.
            FileWriter(File(context.filesDir, PERFORMANCE_REPORT_FILE_NAME)).use { it.write(data) }
        }.onFailure { Logger.v(TAG_QUALITY, "Writing to file failure:" + it) }
            .onSuccess {
                Logger.v(
                    TAG_QUALITY,
                    "Writing to file success:$PERFORMANCE_REPORT_FILE_NAME"
                )
            }
    }

    /**
     * Uses TAG_FILES for logging and discards the Boolean result.
     */
    fun deleteReportFile(file: File) {
        deleteFile(file, TAG_FILES)
    }

    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    fun deleteFile(file: File, tag: String): Boolean {
        // Because runCatching is inline, the returns inside the lambda leave deleteFile directly,
        // and getOrDefault(false) only applies when an exception is thrown. A file that does not
        // exist yields false.
        return kotlin.runCatching {
            if (file.exists()) {
                val delete = file.delete()
                Logger.v(tag, "Deleting file:${file.name}, res:$delete")
                return delete
            } else {
                Logger.v(tag, "Deleting not existed file:${file.name}")
            }
            return false
        }.onFailure { Logger.v(tag, "Deleting file:${file.name}, failure:$it") }.getOrDefault(false)
    }
}
