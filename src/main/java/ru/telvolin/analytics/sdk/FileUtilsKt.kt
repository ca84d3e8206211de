/*
 * Handles the crash report files kept in the app's internal files directory, covering naming,
 * creating, listing, reading, writing and age checks. Each operation runs inside runCatching and
 * logs any failure. It then returns null, false or nothing instead of throwing, so callers must
 * handle missing results. A report is recognised by a name ending in the shared suffix, which
 * crashReportFileName adds and listCrashReportFiles filters on.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Date
import kotlin.math.abs
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
internal object FileUtils {

    /**
     * Returns null when the directory listing fails or is null. Otherwise it returns a possibly
     * empty list of existing files whose names end with the suffix.
     */
    @JvmStatic
    fun listCrashReportFiles(context: Context): ArrayList<File>? =
        runCatching {
            context.filesDir.listFiles()
        }.onFailure { Logger.v("MTSA_FILES", "File access error:$it") }
            .getOrNull()
            ?.mapNotNullTo(ArrayList()) { file ->
                if (file.exists() && file.name.endsWith(CRASH_REPORT_FILE_SUFFIX)) {
                    return@mapNotNullTo file
                }
                return@mapNotNullTo null
            }

    @JvmStatic
    fun createCrashReportFile(context: Context, threadId: String, time: Long): File? =
        runCatching {
            val file = File(context.filesDir, crashReportFileName(threadId, time))
            // createNewFile returns false for a file that already exists, so an existing report
            // with the same name is returned instead of failing.
            file.createNewFile()
            if (!file.exists()) {
                return@runCatching null
            }
            return@runCatching file
        }.onFailure { Logger.v("MTSA_FILES", "File not created:$it") }
            .onSuccess { Logger.v("MTSA_FILES", "File name:${it?.name}") }
            .getOrNull()

    @JvmStatic
    fun openWriter(file: File): BufferedWriter? =
        runCatching {
            BufferedWriter(FileWriter(file))
        }.onFailure { Logger.v("MTSA_FILES", "Fail to create BW:$it") }
            .onSuccess { Logger.v("MTSA_FILES", "BW created") }
            .getOrNull()

    @JvmStatic
    fun readText(file: File): String? {
        // The reader is opened outside runCatching and closed after the read result is captured. A
        // file that cannot be opened yields null.
        val reader = openReader(file)
        return runCatching {
            reader?.readText()
        }.onFailure { Logger.v("MTSA_FILES", "Reading from file failed:$it") }
            .onSuccess {
                Logger.v("MTSA_FILES", "Reading from file successful")
            }.also { reader?.close() }
            .getOrNull()
    }

    /**
     * This method writes [text] to [file] then closes writer
     *
     * Only first [maxLength] characters will be saved
     */
    @JvmStatic
    fun writeText(file: File, text: String?, maxLength: Int) {
        val writer = openWriter(file)
        runCatching {
            // Example: maxLength 4 with text "abcdef" stores "abcd"; a text shorter than maxLength
            // is stored whole.
            val writerString = text?.substring(0 until maxLength.coerceAtMost(text.length))
            writer?.append(writerString)
            writer?.flush()
        }.onFailure { Logger.v("MTSA_FILES", "Writing to file failed:$it") }
            .onSuccess {
                Logger.v("MTSA_FILES", "Writing to file successful")
            }.also { writer?.close() }

    }

    @JvmStatic
    fun openReader(file: File): BufferedReader? =
        runCatching {
            BufferedReader(FileReader(file))
        }.onFailure { Logger.v("MTSA_FILES", "Fail to create BR:$it") }
            .onSuccess { Logger.v("MTSA_FILES", "BR created") }
            .getOrNull()

    @JvmStatic
    fun crashReportFileName(threadId: String, time: Long): String =
        "$time-$threadId-$CRASH_REPORT_FILE_SUFFIX"

    private const val CRASH_REPORT_FILE_SUFFIX = "mtsa-crash-reports"

    @JvmStatic
    fun isExpired(file: File, currentTime: Long, expirationInMillis: Long) =
        runCatching {
            val fileModificationTime = file.lastModified()
            // Because of abs, a modification time in the future also counts by its distance from
            // now. Any exception yields false.
            val isExpired = abs(currentTime - fileModificationTime) > expirationInMillis
            Logger.d("MTSA_FILES", "Is file expired:$isExpired, modify date:${Date(fileModificationTime)}")
            isExpired
        }.getOrDefault(false)
}
