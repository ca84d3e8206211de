/*
 * Reads install-referrer details from three optional store SDKs and converts each into an Event3
 * tagged with its AppStore. loadState asks the GetApps client, saveState asks the RuStore client
 * (only when libBuildConfig allows tracking), and resetState asks the Galaxy Store client. Each
 * method returns null when its library is absent, the call fails or no details arrive. The two
 * callback-based clients use listeners that resume the suspended coroutine, and companion
 * extensions map each SDK's details onto Event3's string fields.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import com.miui.referrer.api.GetAppsReferrerClient
import com.miui.referrer.api.GetAppsReferrerDetails
import com.miui.referrer.api.GetAppsReferrerStateListener
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener
import com.samsung.android.sdk.sinstallreferrer.api.ReferrerDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.analytics.sdk.logger.Logger
import ru.rustore.sdk.core.util.toSuspendResult
import ru.rustore.sdk.install.referrer.InstallReferrerClient
import ru.rustore.sdk.install.referrer.model.InstallReferrer

@RestrictTo
internal class InstallReferrerSource(
    private val context: Context,
    private val libBuildConfig: SdkSettings2
) : AsyncStateActions {
    /**
     * Suspends until the GetApps listener resumes the continuation; any thrown error is logged and
     * turned into null instead of being propagated.
     */
    override suspend fun loadState(): Event3? {
        return try {
            // Probes for the GetApps class first, so a build without that library lands in the
            // ClassNotFoundException branch before the client is built.
            Class.forName("com.miui.referrer.api.GetAppsReferrerClient")
            val client = GetAppsReferrerClient.newBuilder(context).build()
            return suspendCancellableCoroutine { continuation ->
                try {
                    // If startConnection throws, the listener never calls back, so the catch below
                    // closes the client and resumes with null itself to keep the coroutine from
                    // hanging.
                    client.startConnection(MiuiReferrerListener(client, this, continuation))
                } catch (e: Throwable) {
                    Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
                    try {
                        // Closing is wrapped separately, so a failure here is only logged and the
                        // continuation is still resumed.
                        client.endConnection()
                    } catch (e: Throwable) {
                        Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
                    }
                    continuation.resume(null)
                }
            }
        } catch (e: ClassNotFoundException) {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
            null
        } catch (e: Throwable) {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
            null
        }
    }

    override suspend fun saveState(): Event3? {
        // Returns null before touching the RuStore library when tracking is not allowed; the other
        // two methods do not check this flag.
        if (!libBuildConfig.isTrackingAllowed) return null
        return try {
            Class.forName("ru.rustore.sdk.install.referrer.InstallReferrerClient")
            val client = InstallReferrerClient(context)
            // getOrNull turns a failed referrer request into null, so that case yields null
            // without reaching the catch blocks.
            val details = client.installReferrer.toSuspendResult().getOrNull()
            details?.mapRuStoreReferrer()
        } catch (e: ClassNotFoundException) {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
            null
        } catch (t: Throwable) {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse", t)
            null
        }
    }

    override suspend fun resetState(): Event3? {
        return try {
            // Same presence probe as in loadState, here for the Galaxy Store referrer library.
            Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")
            val client = com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient.newBuilder(context).build()

            return suspendCancellableCoroutine { continuation ->
                try {
                    // Mirrors loadState: SamsungReferrerListener resumes the continuation, and a
                    // throwing startConnection is handled here by closing the client and resuming
                    // with null.
                    client.startConnection(SamsungReferrerListener(client, this, continuation))
                } catch (t: Throwable) {
                    Logger.e("MTSA_INSTALL", "InstallReferrerResponse", t)
                    try {
                        client.endConnection()
                    } catch (e: Throwable) {
                        Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
                    }
                    continuation.resume(null)
                }
            }
        } catch (e: ClassNotFoundException) {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse", e)
            null
        } catch (t: Throwable) {
            Logger.e("MTSA_INSTALL", "InstallReferrerResponse", t)
            null
        }
    }

    /**
     * Bridges the GetApps setup callback to the coroutine suspended in loadState; it holds the
     * client so it can read the details and close the connection.
     */
    private class MiuiReferrerListener(
        private val client: GetAppsReferrerClient, private val source: InstallReferrerSource,
        private val continuation: CancellableContinuation<Event3?>
    ) : GetAppsReferrerStateListener {
        override fun onGetAppsReferrerSetupFinished(i: Int) {
            var result: Event3? = null
            // Only code 0 reads details; every other code is only logged and leaves result null.
            when (i) {
                0 -> {
                    if (client.isReady) {
                        // A failure while reading details becomes null, so the coroutine is still
                        // resumed below.
                        val clientResult: GetAppsReferrerDetails? = try {
                            client.installReferrer
                        } catch (t: Throwable) {
                            null
                        }
                        result = clientResult?.mapMiuiDetails()
                    } else {
                        InstallReferrerLogger.logInstallInfo("is not ready")
                    }
                    // The connection is closed here only in case 0, after the details have been
                    // read or found not ready.
                    client.endConnection()
                }
                1 -> InstallReferrerLogger.logInstallInfo("error:UNAVAILABLE")
                2 -> InstallReferrerLogger.logInstallInfo("error:NOT_SUPPORTED")
                else -> InstallReferrerLogger.logInstallInfo("unknown response:$i")
            }
            // Resumes for every response code, with the mapped event or null, which ends the
            // suspension in loadState.
            continuation.resume(result)
        }

        override fun onGetAppsServiceDisconnected() {
            InstallReferrerLogger.logInstallError("connection lost", null)
            // The isActive check stops a disconnect that arrives after the continuation was
            // resumed or cancelled from resuming it a second time.
            if (continuation.isActive) continuation.resume(null)
        }
    }

    /**
     * Same bridge as MiuiReferrerListener, but for the Galaxy Store client used by resetState; it
     * also logs codes 3 and -1.
     */
    private class SamsungReferrerListener(
        private val client: com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient,
        private val source: InstallReferrerSource, private val continuation: CancellableContinuation<Event3?>
    ) : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            var result: Event3? = null
            when (responseCode) {
                0 -> {
                    if (client.isReady) {
                        val clientResult: ReferrerDetails? = try {
                            client.installReferrer
                        } catch (t: Throwable) {
                            null
                        }
                        result = clientResult?.mapSamsungDetails()
                    } else {
                        InstallReferrerLogger.logInstallInfo("is not ready")
                    }
                    client.endConnection()
                }
                1 -> InstallReferrerLogger.logInstallInfo("error:UNAVAILABLE")
                2 -> InstallReferrerLogger.logInstallInfo("error:NOT_SUPPORTED")
                3 -> InstallReferrerLogger.logInstallInfo("error:DEVELOPER_ERROR")
                -1 -> InstallReferrerLogger.logInstallInfo("error:DISCONNECTED")
                else -> InstallReferrerLogger.logInstallInfo("unknown response:$responseCode")
            }

            // As in the GetApps listener, every code resumes the coroutine, with null unless case
            // 0 produced details.
            continuation.resume(result)
        }

        override fun onInstallReferrerServiceDisconnected() {
            InstallReferrerLogger.logInstallError("connection lost", null)
            if (continuation.isActive) continuation.resume(null)
        }
    }

    companion object {
        /**
         * Copies every GetApps field. The four timestamps become decimal strings, so a click
         * timestamp of 1700 becomes "1700", and a null referrer or version becomes an empty
         * string.
         */
        private fun GetAppsReferrerDetails.mapMiuiDetails(): Event3 {
            return Event3(
                store = AppStore.GET_APPS, referrer = this.installReferrer.orEmpty(),
                referrerClickTimestampSeconds = this.referrerClickTimestampSeconds.toString(),
                referrerClickTimestampServerSeconds = this.referrerClickTimestampServerSeconds.toString(),
                installBeginTimestampSeconds = this.installBeginTimestampSeconds.toString(),
                installBeginTimestampServerSeconds = this.installBeginTimestampServerSeconds.toString(),
                installVersion = this.installVersion.orEmpty(),
                googlePlayInstant = ""
            )
        }

        /**
         * Galaxy details supply only the referrer and the two client-side timestamps, so the
         * server timestamps and the version stay empty strings.
         */
        private fun ReferrerDetails.mapSamsungDetails(): Event3 {
            return Event3(
                store = AppStore.GALAXY, referrer = installReferrer.orEmpty(),
                referrerClickTimestampSeconds = this.referrerClickTimestampSeconds.toString(), referrerClickTimestampServerSeconds = "",
                installBeginTimestampSeconds = this.installBeginTimestampSeconds.toString(), installBeginTimestampServerSeconds = "",
                installVersion = "", googlePlayInstant = ""
            )
        }

        /**
         * RuStore supplies no click timestamps. Its install time fills
         * installBeginTimestampSeconds, its received time fills the server install field, and
         * versionCode becomes installVersion.
         */
        private fun InstallReferrer.mapRuStoreReferrer(): Event3 {
            return Event3(
                store = AppStore.RUSTORE, referrer = this.referrerId, referrerClickTimestampSeconds = "",
                referrerClickTimestampServerSeconds = "", installBeginTimestampSeconds = this.installAppTimestamp.toString(),
                installBeginTimestampServerSeconds = this.receivedTimestamp.toString(), installVersion = this.versionCode.toString(),
                googlePlayInstant = ""
            )
        }
    }
}
