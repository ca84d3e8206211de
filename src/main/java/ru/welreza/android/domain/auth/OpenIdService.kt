/*
 * Contract for an OpenID browser login built on AppAuth. authorize returns IntentInfo with the
 * Intent to launch, the browser package and optional StartLoginData. The caller checks request and
 * result codes with isRequestCode and isErrorCode, then passes the result Intent with a device id
 * to handleAuthorizationResponse.
 */
package ru.welreza.android.domain.auth

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import io.reactivex.Single
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import ru.welreza.entities.ti.auth.StartLoginData

interface OpenIdService {

    fun authorize(
        clientId: String,
        isRegistration: Boolean,
        login: String?,
        isDarkMode: Boolean,
        loginViaTin: Boolean
    ): Single<IntentInfo>

    fun handleRedirect(redirectIntent: Intent, browserPackageName: String?)

    fun handleAuthorizationResponse(
        data: Intent,
        deviceId: String
    ): Single<TokenResponseInfo>

    fun createCustomTabsBuilder(browserPackageName: String?): CustomTabsIntent.Builder
    fun isRequestCode(requestCode: Int): Boolean
    fun isErrorCode(resultCode: Int): Boolean

    /**
     * startLoginData is nullable, so callers must cope with an Intent that carries no login
     * session data.
     */
    data class IntentInfo(
        val intent: Intent,
        val browserPackageName: String?,
        val startLoginData: StartLoginData?
    )

    /**
     * Carries the TokenResponse together with the AuthorizationResponse it was obtained with.
     */
    data class TokenResponseInfo(
        val tokenResponse: TokenResponse,
        val authorizationResponse: AuthorizationResponse
    )
}
