/*
 * Provides the HMS push token and caches it in an atomic reference. getPushToken returns the
 * cached value, or asks HmsInstanceId for a token using the app id read from the AGConnect
 * options. A token fetched that way is not stored, so only setPushToken fills the cache.
 * resetPushToken deletes the AAID and then clears the cache.
 */
package ru.welreza.android.data.gcm

import android.content.Context
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger

@Singleton
class PushRegistrationService(
    context: Context,
    private val crashlyticsManager: CrashlyticsManager,
) {
    private val hmsInstanceId: HmsInstanceId = HmsInstanceId.getInstance(context)
    private val appId: String =
        AGConnectOptionsBuilder().build(context).getString("client/app_id")
    /**
     * Null means no token is known, and getPushToken then falls back to a fresh fetch.
     */
    private val pushToken = AtomicReference<String?>(null)

    fun getPushToken(): String {
        try {
            val token = pushToken.get() ?: fetchToken()
            Logger.debug { "Get push token from HmsInstanceId: $token" }
            return token
        } catch (e: Exception) {
            // Any other exception, including one from logging, becomes an empty string instead of
            // reaching the caller.
            return ""
        }
    }

    /**
     * If deleteAAID throws, the exception propagates before the cache is cleared, so the old token
     * stays cached.
     */
    @Throws(ApiException::class)
    fun resetPushToken(): Void? {
        Logger.debug { "Delete instance id. Reset push token" }
        hmsInstanceId.deleteAAID()
        pushToken.set(null)
        return null
    }

    fun setPushToken(value: String) {
        pushToken.set(value)
    }

    private fun fetchToken(): String {
        try {
            return hmsInstanceId.getToken(appId, "HCM")
        } catch (e: ApiException) {
            crashlyticsManager.recordException(e)
        }
        // Reached only after an ApiException has been recorded, so the caller gets an empty token.
        return ""
    }

    companion object
}
