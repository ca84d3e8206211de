/*
 * Declares the account endpoints for phone confirmation, bonus programme state and history,
 * profile reads and edits, and C2C professional tariff levels, each returning an RxJava Single or
 * Completable.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.welreza.entities.sms.SmsHashVersion
import ru.welreza.entities.tools.Unwrap
import ru.welreza.entities.ud.BonusHistory
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.C2CProfTariffEntity
import ru.welreza.entities.ud.UserInfoEntity

interface AuthApi {

    @GET(value = "auth.phone.confirm")
    fun confirmPhone(
        @Query("code") code: String,
        @Query("phone") phone: String,
        @Query("confirmId") confirmId: String
    ): Completable

    /**
     * Both bonus toggles return the updated UserInfoEntity instead of completing with no payload.
     */
    @GET(value = "auth.bonus.disable")
    fun disableBonus(): Single<UserInfoEntity>

    @GET(value = "auth.bonus.enable")
    fun enableBonus(): Single<UserInfoEntity>

    @GET(value = "auth.bonus.profile.full")
    fun getBonusProfile(): Single<BonusProfileEntity>

    /**
     * Paging uses offset and limit with defaults 0 and 20; for example, offset 40 with the default
     * limit asks for the third page of 20 entries.
     */
    @GET(value = "auth.bonus.history")
    fun getUserBonusHistory(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Single<BonusHistory>

    /**
     * Retrofit omits any null field, so callers pass only the values they change; for example, a
     * non-null email with every other argument null sends a single email field.
     */
    @POST(value = "auth.info.change")
    @FormUrlEncoded
    fun changeUserInfo(
        @Field("firstName") firstName: String?,
        @Field("middleName") middleName: String?,
        @Field("lastName") lastName: String?,
        @Field("phone") phone: String?,
        @Field("email") email: String?,
        @Field("emailSubscriptionEvent") subscriptionEvent: UserInfoEntity.EmailSubscriptionEvent?,
        @Field("address") address: String?,
        @Field("smsHashVersion") hashVersion: SmsHashVersion?
    ): Single<UserInfoEntity>

    @GET(value = "auth.info.get")
    fun getUserInfo(): Single<UserInfoEntity>

    @Unwrap("c2cProfTariffs")
    @GET(value = "c2cprof.levels")
    fun getC2cProfLevels(): Single<List<C2CProfTariffEntity>>
}
