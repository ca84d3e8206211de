/*
 * Suspends until Google Play services returns the app set ID info, then lets
 * AppSetIdSuccessListener and AppSetIdListener resume the caller with it. If creating the client
 * or starting the request throws, the caller resumes with null instead.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import com.google.android.gms.appset.AppSet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AppSetIdProvider(private val context: Context) : ConfigLoader {

    override suspend fun load(): String? {
        return suspendCancellableCoroutine { continuation ->
            try {
                val client = AppSet.getClient(context)
                client.appSetIdInfo
                    .addOnSuccessListener(AppSetIdSuccessListener(AppSetIdListener(continuation)))
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }
}
