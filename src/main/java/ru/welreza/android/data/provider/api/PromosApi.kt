/*
 * Declares Retrofit endpoints that list promo coupons and obtain one coupon from receipt data.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import ru.welreza.entities.sendpackage.PromoCoupon

interface PromosApi {
    @GET("promos.list")
    fun listPromos(): Single<List<PromoCoupon>>

    @POST("promos.obtain.byOfd")
    @FormUrlEncoded
    fun obtainPromoCoupon(@Field("rpoId") rpoId: String,
                          @Field("receiptNumber") receiptNumber: String,
                          @Field("kktNumber") kktNumber: String,
                          @Field("terminalId") terminalId: String,
                          @Field("kktFnNumber") kktFnNumber: String,
                          @Field("date") date: String): Single<PromoCoupon>
}
