/*
 * Fetches the device advertising ID on the calling coroutine and returns it, or null when the ID
 * is absent or the lookup throws.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@RestrictTo
class AdvertisingIdProvider(private val context: Context) : SuspendProcessor {

    override suspend fun process(): String? = suspendCancellableCoroutine { cont ->
        try {
            cont.resume(AdvertisingIdClient.getAdvertisingIdInfo(context).id)
        } catch (e: Exception) {
            // Only Exception subclasses become null; an Error still propagates.
            cont.resume(null)
        }
    }
}
