/*
 * Starts and finishes a login session through the login repository. completeLogin sends the
 * session id and the tokens from the OAuth token response. When the account service accepts the
 * returned entity, it stores that entity's access token as the device token. It then maps the
 * entity to UserInfo and passes it to the login listener before the Single emits.
 */
package ru.welreza.android.data.auth

import io.reactivex.Single
import net.openid.appauth.TokenResponse
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.domain.auth.LoginListener
import ru.welreza.android.domain.auth.LoginService
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.repository.LoginRepository
import ru.welreza.entities.ti.auth.StartLoginData
import ru.welreza.entities.ud.UserInfoEntity

class LoginServiceImpl(
    private val loginRepository: LoginRepository,
    private val userInfoEntityMapper: Mapper<UserInfoEntity, UserInfo>,
    private val accountService: AccountService,
    private val loginListener: LoginListener
) : LoginService {

    override fun createLoginSession(): Single<StartLoginData> {
        return loginRepository.startLogin()
    }

    override fun completeLogin(
        loginData: StartLoginData,
        tokenResponse: TokenResponse
    ): Single<UserInfo> {
        // The !! operators throw while the call chain is being built when the access or ID token
        // is missing, before any Single exists; the refresh token may be null.
        return loginRepository.loginAccept(
            loginData.sessionId,
            tokenResponse.accessToken!!,
            tokenResponse.idToken!!,
            tokenResponse.refreshToken
        )
            .doOnSuccess { userInfoEntity: UserInfoEntity ->
                if (accountService.hasUserInfo(userInfoEntity)) {
                    accountService.setDeviceToken(userInfoEntity.accessToken)
                }
            }
            .map(userInfoEntityMapper::map2)
            .doOnSuccess(loginListener::onLogin)
    }
}
