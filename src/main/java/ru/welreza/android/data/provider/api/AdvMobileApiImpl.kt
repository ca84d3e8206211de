/*
 * Wraps the mailing-agreement request, built by AdvertisementRequestFactory and run through
 * BaseApi.executeSingle, in a Single<String>, and builds Glide URLs for advertisement images and
 * banners. fetchAdvSettings subscribes to the request on the IO scheduler and forwards only
 * whether it succeeded, never the response body.
 */
package ru.welreza.android.data.provider.api

import com.bumptech.glide.load.model.GlideUrl

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory
import ru.welreza.android.data.http.request.factory.euv.GetEUVByIdRequestFactory
import ru.welreza.android.domain.provider.api.AdvMobileApi

@Singleton
class AdvMobileApiImpl(
    requestExecutor: MobileApiRequestExecutor,
    private val advertisementRequestFactory: AdvertisementRequestFactory,
    private val networkHelper: NetworkHelper,
    private val euvRequestFactory: GetEUVByIdRequestFactory
) : BaseApi(requestExecutor), AdvMobileApi {

    /**
     * Single.create defers the work, so no request is built or sent until something subscribes,
     * and each subscription sends its own request.
     */
    override fun fetchAdvSettings(isSubscribeToMailings: Boolean): Single<String> =
        Single.create { emitter -> fetchAdvertisements(isSubscribeToMailings, emitter) }

    // Errors go to the emitter; any response completes it with an empty string.
    private fun fetchAdvertisements(isSubscribeToMailings: Boolean, emitter: SingleEmitter<String>) {
        try {
            val request = advertisementRequestFactory.createMailingAgreementRequest(isSubscribeToMailings)
            executeSingle(request, networkHelper)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    emitter.onSuccess("")
                }, { emitter.onError(it) })
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    override fun getImageUrl(path: String): GlideUrl = advertisementRequestFactory.createGlideUrl(path)

    /**
     * A null url becomes an empty string before the EUV factory builds the GlideUrl.
     */
    override fun getBannerUrl(url: String?): GlideUrl = euvRequestFactory.buildEuvUrl(url.orEmpty())
}
