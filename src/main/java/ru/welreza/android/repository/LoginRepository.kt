package ru.welreza.android.repository

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.welreza.entities.ti.auth.StartLoginData
import ru.welreza.entities.ud.AuthJwtResponse
import ru.welreza.entities.ud.UserInfoEntity

/**
 * Login repository
 */
interface LoginRepository {

    /**
     * Get data needed to start authentication.
     */
    @POST("auth.pochta.id.login/start")
    fun startLogin(): Single<StartLoginData>

    /**
     * Accept earlier received request authentication data. For example Access token and refresh token.
     */
    @FormUrlEncoded
    @POST("auth.pochta.id.login/accept")
    fun loginAccept(
        @Field("deviceId") deviceId: String,
        @Field("accessToken") accessToken: String,
        @Field("idToken") idToken: String,
        @Field("refreshToken") refreshToken: String?,
        @Field("merge") merge: Boolean = true
    ): Single<UserInfoEntity>

    /**
     * Issue jwt token
     */
    @FormUrlEncoded
    @POST("auth.jwt.issue")
    fun issueJwt(
        @Field("code_challenge") codeChallenge: String,
        @Field("redirect_uri") redirectUri: String
    ): Single<AuthJwtResponse>

}
