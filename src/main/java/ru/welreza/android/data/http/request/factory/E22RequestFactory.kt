package ru.welreza.android.data.http.request.factory

import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для получения информации по посылке
 */
@Singleton
class E22RequestFactory(
    private val mRequestFactoryHelper: MobileApiRequestFactoryHelper,
    private val mAuthRequestHelper: AuthRequestHelper
) {

    /**
     * Формирует запрос на получение списка E22
     *
     * @param rpoId Идентификатор отправления
     */
    fun createTrackE22Request(rpoId: String): Request {
        // Формирование базового GET запроса
        val request = mRequestFactoryHelper.createGetRequest("track.item.e22")

        // rpoId is non-null here, yet it is added with addOptionalParam like the other GET
        // lookups.
        mRequestFactoryHelper.addOptionalParam(request, "rpoId", rpoId)

        // Формирование заголовков авторизации
        mAuthRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)

        return request
    }

    /**
     * Формирует запрос на подключение услуг и сервисов.
     *
     * @return запрос на подключение услуг и сервисов
     */
    fun createActivateRequest(): Request {
        // Формирование базового POST запроса
        val request = mRequestFactoryHelper.createPostRequest("auth.e22.activate")

        // Формирование заголовков авторизации
        mAuthRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)

        // This request has no parameters, so the user is identified only by the auth headers.
        return request
    }
}
