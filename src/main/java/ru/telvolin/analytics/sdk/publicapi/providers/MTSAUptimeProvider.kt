/*
 * A content provider that answers every data call with null or zero and exists for its onCreate.
 * onCreate works out a start uptime and passes it, with the uptime read just after, to
 * PerformanceDumps, then logs the start value. The start value is the process start uptime if that
 * is no more than 60 s before now, otherwise the uptime captured when this class was initialized.
 */
package ru.telvolin.analytics.sdk.publicapi.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.util.Log
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.analytics.sdk.PerformanceDumps

class MTSAUptimeProvider : ContentProvider() {

    companion object {

        /**
         * Captured once, when the class is initialized, which happens before onCreate runs. It is
         * the fallback start value.
         */
        private val providerClassLoadMs = SystemClock.uptimeMillis()
    }

    /**
     * None of the data operations touch storage: queries and inserts give null, and deletes and
     * updates report zero rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun onCreate(): Boolean {
        val uptimeMs = calculateStartUptime()
        // Read after the start value is computed, so it is never smaller than uptimeMs.
        val previousUptimeMs = SystemClock.uptimeMillis()
        // With no context, the dump is skipped but the log line is still written.
        context?.let { safeContext: Context ->
            PerformanceDumps.dumpStartUptime(safeContext, uptimeMs, previousUptimeMs)
        }
        Log.v("MTSA_PERFORMANCE", "MTSAUptimeProvider uptime ms:$uptimeMs")
        return true
    }

    // Falls back to the class load time when the process start time is more than 60 s old
    private fun calculateStartUptime(): Long =
        Process.getStartUptimeMillis()
            .takeIf { SystemClock.uptimeMillis() - it <= 60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds }
            ?: providerClassLoadMs
}
