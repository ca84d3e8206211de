/*
 * Two-step login contract: createLoginSession emits StartLoginData, which is then passed with a
 * TokenResponse to completeLogin to obtain UserInfo.
 */
package ru.welreza.android.domain.auth

import io.reactivex.Single
import net.openid.appauth.TokenResponse
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.ti.auth.StartLoginData

interface LoginService {

    fun createLoginSession(): Single<StartLoginData>
    fun completeLogin(
        startLoginData: StartLoginData,
        tokenResponse: TokenResponse
    ): Single<UserInfo>
}
