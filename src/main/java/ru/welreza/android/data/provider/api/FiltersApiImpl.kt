/*
 * Fetches two filter sets from the mobile API and turns each JSON reply into a FiltersModel. Each
 * load method gets a request from the factory and runs it through executeSingle with the network
 * helper. It passes the body string to a parse helper and subscribes on the IO scheduler, so the
 * request and the parsing run off the caller's thread. Both parse helpers read the body as a list
 * of post office filter responses and hand it to PostOfficesFiltersMapper.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.FiltersRequestFactory
import ru.welreza.android.data.mapper.entity.po.PostOfficesFiltersMapper
import ru.welreza.android.data.mapper.json.po.PostOfficesFiltersJsonMapper
import ru.welreza.android.data.provider.api.entities.po.PostOfficesFiltersResponse
import ru.welreza.android.domain.model.po.FiltersModel
import ru.welreza.android.domain.provider.api.FiltersApi

class FiltersApiImpl(
    requestExecutor: MobileApiRequestExecutor,
    private val requestFactory: FiltersRequestFactory,
    private val networkHelper: NetworkHelper,
    private val jsonMapper: PostOfficesFiltersJsonMapper
) : BaseApi(requestExecutor), FiltersApi {

    fun loadFilters(): Single<FiltersModel> {
        return executeSingle(requestFactory.createOfficesFiltersRequest(), networkHelper)
            .map(::parseFilters)
            .subscribeOn(Schedulers.io())
    }

    fun loadAlternativeFilters(): Single<FiltersModel> {
        // Uses the track items request, but its body goes through the same list mapper and model
        // builder as loadFilters.
        return executeSingle(requestFactory.createTrackItemsFiltersRequest(), networkHelper)
            .map(::parseAlternativeFilters)
            .subscribeOn(Schedulers.io())
    }

    private fun parseFilters(json: String): FiltersModel {
        return (jsonMapper.parseList(json) as List<PostOfficesFiltersResponse>)
            .let(PostOfficesFiltersMapper::buildFiltersModel)
    }

    private fun parseAlternativeFilters(json: String): FiltersModel {
        return (jsonMapper.parseList(json) as List<PostOfficesFiltersResponse>)
            .let(PostOfficesFiltersMapper::buildFiltersModel)
    }

}
