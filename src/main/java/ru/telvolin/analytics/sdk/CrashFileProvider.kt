/*
 * Supplies cached crash reports by listing crash files, sorting them newest first, deleting
 * surplus and expired ones while filtering, and reading the rest. getItems runs filterCrashFiles,
 * so each read also prunes files on disk. isEnabled deletes one named file from filesDir and
 * returns the deletion result.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import java.io.File
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class CrashFileProvider(
    private val context: Context,
    private val timeSource: TimestampProvider,
) : SettingsSource {

    /**
     * An empty list after reading also yields null, the same as having no files.
     */
    override fun getItems(l: Configuration2): ArrayList<CachedCrash>? =
        filterCrashFiles(l)?.mapNotNullTo(ArrayList()) { readCrashFile(it) }?.takeIf { it.isNotEmpty() }
            ?: run {
                Logger.v("MTSA_CRASHES", "Has no files")
                null
            }

    /**
     * Example with amountOfFiles 5 and nonRemovableExpiredFiles 2 on seven files: indices 5 and 6
     * are deleted, 2 to 4 are deleted only if expired, and 0 and 1 are always kept.
     */
    fun filterCrashFiles(l: Configuration2): List<File>? =
        FileUtils.listCrashReportFiles(context)
            ?.sortedWith(LastModifiedComparator())
            ?.mapIndexedNotNull { i: Int, file: File ->
                when {
                    i >= l.amountOfFiles -> {
                        Logger.v("MTSA_CRASHES", "To much files, i:$i")
                        PerformanceReportFile.deleteReportFile(file)
                        null
                    }

                    i >= l.nonRemovableExpiredFiles -> {
                        if (FileUtils.isExpired(file, timeSource.timestamp, l.keepFilesPeriod)) {
                            PerformanceReportFile.deleteReportFile(file)
                            null
                        } else {
                            file
                        }
                    }

                    else -> file
                }
            }

    override fun isEnabled(s: String): Boolean? {
        // Empty names are refused before any path under filesDir is built.
        if (s.isEmpty()) {
            Logger.d("MTSA_FILES", "Can't delete empty file name")
            return false
        }
        val file = File(context.filesDir, s)
        return PerformanceReportFile.deleteFile(file, "MTSA_FILES")
    }

    // newest files first
    private class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int =
            o2.lastModified().compareTo(o1.lastModified())
    }
}
