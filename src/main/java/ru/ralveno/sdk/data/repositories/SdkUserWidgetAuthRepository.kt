/*
 * Keeps a widget session cookie fresh by storing the cookie and its computed expiry time in
 * BankSecureStorageRepository, and re-authenticating through the integration service once that
 * time has passed. refreshIfNeedTokenWidget checks the stored expiry and either returns false at
 * once or calls authWidget. It then takes the matching Set-Cookie header and saves the cookie and
 * its expiry. getWidgetCookie reads the saved name=value string back for use in other requests.
 */
package ru.ralveno.sdk.data.repositories

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpCookie
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.domain.repositories.BankSecureStorageRepository
import ru.ralveno.sdk.domain.repositories.BankUserWidgetAuthRepository
import ru.ralveno.sdk.utils.BankLog

internal class SdkUserWidgetAuthRepository(
    service: WelreZaIntegrationService,
    private val secureStorageRepository: BankSecureStorageRepository
) : SdkNetworkRepository(service), BankUserWidgetAuthRepository {

    /**
     * Storage keys and timings in milliseconds; WIDGET_COOKIE_KEY also serves as the substring
     * used to pick the session cookie out of the Set-Cookie headers.
     */
    companion object {
        const val WIDGET_COOKIE_KEY = "widget_session"
        private const val WIDGET_COOKIE_EXPIRED_DATE_KEY = "widget_session_expired_time"
        // 2 day default cookie
        private const val DEFAULT_COOKIE_LIFE_TIME: Long = 2 * 24 * 60 * 60 * 1000
        // 5 min reduce actual end time for safe request time
        private const val COOKIE_LIFE_TIME_DECREASE: Int = 300000
    }

    override fun refreshIfNeedTokenWidget(): Single<Boolean> {
        return if (isNeedRefreshWidgetCookie()) {
            BankLog.log("SdkUserWidget", "token refresh start")
            refreshWidgetToken()
        } else {
            BankLog.log("SdkUserWidget", "token refresh cancel")
            Single.just(false)
        }
    }

    override fun getWidgetCookie(): String? {
        return secureStorageRepository.getString(WIDGET_COOKIE_KEY)
    }

    /**
     * With nothing stored, the default of -1 is always below the current time, so the first call
     * always refreshes.
     */
    private fun isNeedRefreshWidgetCookie(): Boolean {
        val expiredTime = secureStorageRepository.getLong(WIDGET_COOKIE_EXPIRED_DATE_KEY, -1);
        return expiredTime < System.currentTimeMillis()
    }

    /**
     * Network work runs on the io scheduler and parsing on computation, and the Boolean is
     * delivered on the main thread; it is true only when a 200 response carried a parsable
     * matching cookie.
     */
    private fun refreshWidgetToken(): Single<Boolean> {
        return service
            .authWidget()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                if (it.code() == 200) {
                    val rawCookieValue: String? = it.headers().values("Set-Cookie").firstOrNull { item ->
                        item.contains(WIDGET_COOKIE_KEY)
                    }
                    val cookie: HttpCookie? = rawCookieValue?.let { rawValue ->
                        HttpCookie.parse(rawValue).firstOrNull()
                    }
                    if (cookie != null) {
                        // Example: a Max-Age of 3600 gives now + 3,600,000 - 300,000 ms, an expiry
                        // 55 minutes ahead; a missing or zero Max-Age uses the two-day default
                        // instead.
                        val expiredTime: Long = if (cookie.maxAge > 0) {
                            System.currentTimeMillis() + cookie.maxAge * 1000L - COOKIE_LIFE_TIME_DECREASE
                        } else {
                            getDefaultExpiredTime()
                        }
                        secureStorageRepository.put(WIDGET_COOKIE_KEY, cookie.name + "=" + cookie.value)
                        secureStorageRepository.put(WIDGET_COOKIE_EXPIRED_DATE_KEY, expiredTime);
                        BankLog.log(
                            "testCase", """refreshIfNeedTokenWidget
                            | session -> ${cookie.name}
                            | expiredTime -> $expiredTime
                        """.trimMargin()
                            )
                        return@map true
                    }
                }
                return@map false

            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getDefaultExpiredTime(): Long {
        return System.currentTimeMillis() + DEFAULT_COOKIE_LIFE_TIME
    }
}
