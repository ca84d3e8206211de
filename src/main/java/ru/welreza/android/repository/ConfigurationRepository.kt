/*
 * Retrofit endpoint fetching a splash Advertisement. The type and kind values are fixed in the
 * path, and previouslyShown is dropped from the URL when null.
 */
package ru.welreza.android.repository

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.welreza.entities.config.Advertisement

interface ConfigurationRepository {

    @GET("adv.getImage?type=777&kind=SPLASH")
    fun getAdvertisement(@Query("previouslyShown") previouslyShown: String?): Single<Advertisement>

}
