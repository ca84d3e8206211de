package ru.welreza.android.domain.auth

import io.reactivex.Single
import net.openid.appauth.TokenResponse
import ru.welreza.entities.ti.auth.StartLoginData

interface LoginService {

    fun createLoginSession(): Single<out Any>
    /**
     * The StartLoginData here is non-null, unlike the nullable one in IntentInfo.
     */
    fun completeLogin(
        startLoginData: StartLoginData,
        tokenResponse: TokenResponse
    ): Single<out Any>
}
