/*
 * Reads the Play install referrer as a suspending call and converts its details into an Event3
 * marked with the Google store. The coroutine stays suspended until ReferrerConnectionListener
 * resumes it with a value.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

import androidx.annotation.RestrictTo

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class InstallReferrerFetcher(private val context: Context) : ResultCallback2 {
    override suspend fun handleResult(): Any? {
        return suspendCancellableCoroutine { cont ->
            try {
                val client = InstallReferrerClient.newBuilder(context).build()
                client.startConnection(
                    ReferrerConnectionListener(client, this, cont)
                )
            } catch (e: Throwable) {
                // If building or connecting the client throws, the error is logged and the call
                // resumes with null instead of propagating the exception.
                InstallReferrerLogger.logInstallError("build client error", null)
                cont.resume(null)
            }
        }
    }

    override fun cancel() {
    }

    /**
     * Null details give null. A null referrer or version becomes an empty string, while the
     * timestamps and the instant flag are turned into text, so 0 becomes "0".
     */
    fun toReferrerInfo(details: ReferrerDetails?): Event3? {
        if (details == null) return null
        return Event3(
            store = AppStore.GOOGLE,
            referrer = details.installReferrer.orEmpty(),
            referrerClickTimestampSeconds = details.referrerClickTimestampSeconds.toString(),
            referrerClickTimestampServerSeconds = details.referrerClickTimestampServerSeconds.toString(),
            installBeginTimestampSeconds = details.installBeginTimestampSeconds.toString(),
            installBeginTimestampServerSeconds = details.installBeginTimestampServerSeconds.toString(),
            installVersion = details.installVersion.orEmpty(),
            googlePlayInstant = details.googlePlayInstantParam.toString(),
        )
    }
}
