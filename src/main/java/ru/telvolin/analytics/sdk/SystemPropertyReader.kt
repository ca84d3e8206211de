/*
 * Reads an Android system property through reflection on SystemProperties.get(String). Any
 * Throwable, or a result that is not a String, gives null.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import androidx.annotation.RestrictTo

@RestrictTo
internal object SystemPropertyReader {
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun readSystemProperty(property: String): String? {
        return try {
            @Suppress("PrivateApi")
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            // The static method is invoked with a null receiver.
            get.invoke(null, property) as? String
        } catch (ignore: Throwable) {
            null
        }
    }
}
