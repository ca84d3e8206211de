/*
 * Declares the banner endpoints: view and click reports that complete with no payload, and two
 * calls that fetch banner lists as an RxJava Single.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import ru.welreza.android.data.entity.sumk.SumkIdNetwork
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.SumkAdvBanner
import ru.welreza.entities.tools.Unwrap

interface AdvBannerApi {

    @POST("adv.banner.view")
    @FormUrlEncoded
    fun markBannerViewed(@Field("bannerId") bannerId: Int): Completable

    @POST("adv.banner.click.ex")
    @FormUrlEncoded
    fun markBannerClicked(@Field("bannerId") bannerId: Int): Completable

    /**
     * Unlike the form-encoded calls above, the sumk view and click calls send a SumkIdNetwork
     * object as the request body instead of a bannerId field.
     */
    @POST("sumk/banner/view")
    fun viewSumkBanner(@Body sumkIdNetwork: SumkIdNetwork): Completable

    @POST("sumk/banner/click")
    fun clickSumkBanner(@Body sumkIdNetwork: SumkIdNetwork): Completable

    @Unwrap("banners")
    @GET("sumk/banners")
    fun getSumkBanners(): Single<List<SumkAdvBanner>>

    @Unwrap("banners")
    @GET("adv.get.banners")
    fun getBanners(): Single<List<AdvBanner>>
}
