package ru.welreza.android.data.http.request.factory

import com.bumptech.glide.load.model.GlideUrl
import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для получения рекламы
 */
@Singleton
class AdvertisementRequestFactory(
    private val mRequestFactoryHelper: MobileApiRequestFactoryHelper,
    private val mAuthRequestHelper: AuthRequestHelper
) {

    /**
     * Формирует запрос на получение рекламы.
     *
     * @param path путь к рекламе
     * @return запрос на получение рекламы
     */
    fun createGlideUrl(path: String): GlideUrl {
        // Формирование базового GET запроса
        val request = mRequestFactoryHelper.createGetRequest(path)

        // Формирование заголовков авторизации
        mAuthRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)

        // Auth and API-version headers are added before conversion, so the GlideUrl is built from
        // a request that already carries them.
        return mRequestFactoryHelper.toGlideUrl(request)
    }

    /**
     * Формирует запрос на изменение статуса согласия на рассылку.
     *
     * @param status статус согласия
     * @return запрос
     */
    fun createMailingAgreementRequest(
        status: Boolean
    ): Request {
        // Формирование базового POST запроса
        val request = mRequestFactoryHelper.createPostRequest("auth.info.agreement")

        // Добавление флага согласия на рассылку в запрос
        mRequestFactoryHelper.addOptionalParam(request, "mailingAgreement", status)

        // Формирование заголовков авторизации
        mAuthRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)

        // status is non-null, so both true and false are passed to addOptionalParam as
        // mailingAgreement.
        return request
    }
}
