package ru.welreza.android.data.http.request.factory

import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для получения фильтров
 */
@Singleton
class FiltersRequestFactory(
    private val mRequestFactoryHelper: MobileApiRequestFactoryHelper,
    private val mAuthRequestHelper: AuthRequestHelper
) {

    /**
     *  Формирует запрос на получение списка фильтров для отправлений
     */
    fun createTrackItemsFiltersRequest(): Request {
        // Формирование базового GET запроса
        return mRequestFactoryHelper.createGetRequest("track.items.available.filters").apply {

            // Формирование заголовков авторизации
            mAuthRequestHelper.addAuthHeaders(this)

            // Формирование заголовка с версией API
            mRequestFactoryHelper.addApiVersionHeader(this)

            // Формирование параметра с текущей датой и временем
            mRequestFactoryHelper.addCurrentDateTimeParam(this)
        }
    }

    /**
     *  Формирует запрос на получение списка фильтров для отделений
     */
    fun createOfficesFiltersRequest(): Request {
        // Формирование базового GET запроса
        return mRequestFactoryHelper.createGetRequest("offices.available.filters").apply {

            // Формирование заголовков авторизации
            mAuthRequestHelper.addAuthHeaders(this)

            // Формирование заголовка с версией API
            mRequestFactoryHelper.addApiVersionHeader(this)

            // Формирование параметра с текущей датой и временем
            mRequestFactoryHelper.addCurrentDateTimeParam(this)
        }
    }
}
