package ru.welreza.android.domain.auth

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import io.reactivex.Single
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import ru.welreza.entities.ti.auth.StartLoginData

interface OpenIdService {

    fun authorize(
        loginHint: String,
        isEuToMoscow: Boolean,
        state: String?,
        isPhotoidReg: Boolean,
        isCaptcha: Boolean
    ): Single<out IntentInfo>

    fun handleRedirect(redirectIntent: Intent, browserPackageName: String?)

    fun exchangeToken(
        intent: Intent,
        browserPackageName: String?
    ): Single<out TokenResponseInfo>

    fun createCustomTabsBuilder(browserPackageName: String?): CustomTabsIntent.Builder
    /**
     * Used to recognise activity results that belong to this flow.
     */
    fun isRequestCode(requestCode: Int): Boolean
    fun isErrorCode(resultCode: Int): Boolean

    /**
     * startLoginData may be null, but completeLogin needs a non-null value, so check it before
     * completing login.
     */
    data class IntentInfo(
        val intent: Intent,
        val browserPackageName: String?,
        val startLoginData: StartLoginData?
    )

    /**
     * Carries the authorization response together with the token response.
     */
    data class TokenResponseInfo(
        val tokenResponse: TokenResponse,
        val authorizationResponse: AuthorizationResponse
    )
}
