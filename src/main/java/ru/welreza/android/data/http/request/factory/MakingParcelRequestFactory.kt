package ru.welreza.android.data.http.request.factory

import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для оформления отправлений
 */
@Singleton
class MakingParcelRequestFactory(
    private val requestFactoryHelper: MobileApiRequestFactoryHelper,
    private val authRequestHelper: AuthRequestHelper
) {

    /**
     * Формирует запрос на получение инструкции по упаковке
     */
    fun createBoxingInstructionRequest(): Request {
        // Формирование базового GET запроса
        val request = requestFactoryHelper.createGetRequest("boxing.instruction")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        // There are no parameters; only auth and API-version headers are set.
        return request
    }

    /**
     * Формирует запрос на отмену оплаты.
     */
    fun createCancelPaymentRequest(
        barcode: String
    ): Request {
        // Формирование базового POST запроса
        val request = requestFactoryHelper.createPostRequest("tariff.payment.cancel")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        // Добавление идентификатора отправления в запрос
        requestFactoryHelper.addParam(request, "rpoId", barcode)

        // The barcode argument is sent under the parameter name rpoId.
        return request
    }

    /**
     * Формирует запрос на получение url оплаты
     *
     * @param barcode Идентификатор отправления
     * @param cardUid Уникальный идентификатор карты
     * @param email Почта
     * @return запрос на получение url
     */
    fun createPaymentUrlRequest(
        barcode: String,
        cardUid: String?,
        email: String?
    ): Request {
        // Формирование базового GET запроса
        val request = requestFactoryHelper.createGetRequest("tariff.payment.url")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        // Добавление идентификатора отправления в запрос
        requestFactoryHelper.addOptionalParam(request, "rpoId", barcode)

        // Добавление идентификатора карты
        requestFactoryHelper.addOptionalParam(request, "cardUid", cardUid)

        // Добавление email
        requestFactoryHelper.addOptionalParam(request, "email", email)

        // barcode is always present, while cardUid and email may be null and are passed through
        // addOptionalParam, so a request without a saved card or email is still built.
        return request
    }
}
