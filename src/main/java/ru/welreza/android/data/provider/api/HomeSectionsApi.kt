/*
 * Retrofit interface with one GET to get.blocks, emitting a single HomeSectionsNetwork.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import ru.welreza.android.data.entity.home.HomeSectionsNetwork

interface HomeSectionsApi {

    @GET("get.blocks")
    fun getHomeSections() : Single<HomeSectionsNetwork>
}
