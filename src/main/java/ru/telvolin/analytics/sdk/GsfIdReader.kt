/*
 * Reads the android_id value from the Google services content provider and returns it as a hex
 * string, or null on any failure. The gsfId value is computed once, at construction.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import ru.telvolin.analytics.sdk.logger.Logger

@VisibleForTesting
class GsfIdReader(
    val appContext: Context,
) {


    val gsfId: String? = readGsfId()

    fun readGsfId(): String? = try {
        val contentResolver = appContext.contentResolver
        if (contentResolver != null) {
            val partnerUri = Uri.parse("content://com.google.android.gsf.gservices")
            val selection = arrayOf("android_id")
            try {
                val cursor = contentResolver.query(partnerUri, null, null, selection, null)
                if (cursor == null) {
                    null
                } else if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                    cursor.close()
                    null
                } else {
                    try {
                        // Column 1 holds decimal text, so "255" becomes "ff". Non-numeric text
                        // yields null, and the finally block closes the cursor on both paths.
                        java.lang.Long.toHexString(cursor.getString(1).toLong())
                    } catch (e: NumberFormatException) {
                        null
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                Logger.v("MTSA_AUTO_DATA", "Failed to parse GSF ID:$e")
                null
            }
        } else {
            null
        }

    } catch (e: Throwable) {
        null
    }

}
