package ru.welreza.android.data.http.request.factory

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для оплаты
 */
@Singleton
class PaymentRequestFactory @Inject constructor(
    private val requestFactoryHelper: MobileApiRequestFactoryHelper,
    private val authRequestHelper: AuthRequestHelper
) {
    /**
     * Формирует запрос о завершении таможенной оплаты.
     *
     * @param barcode Идентификатор отправления
     */
    fun createPaymentDoneRequest(barcode: String): Request {
        // Формирование базового POST запроса
        val request = requestFactoryHelper.createPostRequest("customs.payment.done")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        // Формирование параметра с текущей датой и временем
        requestFactoryHelper.addCurrentDateTimeParam(request)

        // Добавление идентификатора отправления в запрос
        requestFactoryHelper.addParam(request, "rpoId", barcode)

        // Unlike the customs form request, this one also adds the current date-time parameter
        // before rpoId.
        return request
    }

    /**
     * Формирует запрос на получение формы таможенной оплаты.
     *
     * @param barcode Идентификатор отправления
     */
    fun createCustomsPaymentFormRequest(barcode: String): Request {
        // Формирование базового POST запроса
        val request = requestFactoryHelper.createPostRequest("customs.payment.form")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        // Добавление идентификатора отправления в запрос
        requestFactoryHelper.addParam(request, "rpoId", barcode)

        // Customs requests send the barcode as rpoId, while the penalty requests below send it as
        // barcode. Keep each name with its endpoint.
        return request
    }

    /**
     * Формирует запрос на оплату штрафа.
     *
     * @param barcode Идентификатор отправления
     */
    fun createPenaltyPaymentRequest(barcode: String): Request {
        // Penalty payment sends the identifier under the name barcode, not rpoId.
        val request = requestFactoryHelper.createPostRequest("ezp.penalty.payment")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        requestFactoryHelper.addParam(request, "barcode", barcode)

        return request
    }

    /**
     * Формирует запрос на статус оплаты штрафа.
     *
     * @param barcode Идентификатор отправления
     */
    fun createPenaltyPaymentSuccessRequest(barcode: String): Request {
        // Same shape as the penalty payment request, only the method name differs.
        val request = requestFactoryHelper.createPostRequest("ezp.penalty.payment.success")

        // Формирование заголовков авторизации
        authRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        requestFactoryHelper.addApiVersionHeader(request)

        requestFactoryHelper.addParam(request, "barcode", barcode)

        return request
    }
}
