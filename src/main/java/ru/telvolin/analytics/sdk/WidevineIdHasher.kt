/*
 * Computes once, at construction, a SHA-256 hex digest of the device unique id read from a
 * MediaDrm instance. The result is null if any step throws.
 */
package ru.telvolin.analytics.sdk

import android.media.MediaDrm
import android.os.Build
import androidx.annotation.VisibleForTesting
import java.security.MessageDigest
import java.util.UUID

@VisibleForTesting
class WidevineIdHasher {

    val deviceIdHash: String? = computeWidevineId()

    private fun computeWidevineId(): String? =
        runCatching {
            // Widevine UUID
            val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
            val wvDrm =  MediaDrm(uuid)
            // The finally block releases the DRM object before hashing, even when the property
            // read fails.
            val deviceUniqueId = try {
                wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                if (Build.VERSION.SDK_INT >= 28) {
                    @Suppress("DEPRECATION")
                    wvDrm.release()
                } else {
                    @Suppress("DEPRECATION")
                    wvDrm.release()
                }
            }
            val md = MessageDigest.getInstance("SHA-256").apply {
                update(deviceUniqueId)
            }
            // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
            // characters.
            md.digest().joinToString("") { "%02x".format(it) }
        }.getOrNull()
}
