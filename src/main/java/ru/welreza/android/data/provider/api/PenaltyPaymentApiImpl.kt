/*
 * Fetches and confirms penalty payments for a barcode through BaseApi's single-request execution,
 * passing the network helper along. getPenalty casts the parsed reply to
 * PenaltyPaymentFormResponse and copies its payment, success and cancel URLs and its payment kind
 * into PaymentPenaltyForm. payPenalty discards the reply, and both methods subscribe on the IO
 * scheduler.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory
import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.payment.PenaltyPaymentFormResponse
import ru.welreza.android.domain.model.payment.PaymentPenaltyForm
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi

@Singleton
class PenaltyPaymentApiImpl(
    requestExecutor: MobileApiRequestExecutor,
    private val api: PaymentRequestFactory,
    private val jsonMapper: JsonMapper<*>,
    private val networkHelper: NetworkHelper
) : BaseApi(requestExecutor), PenaltyPaymentApi {
    override fun getPenalty(barcode: String): Single<PaymentPenaltyForm> =
        executeSingle(api.createPenaltyPaymentRequest(barcode), networkHelper)
            .map { jsonMapper.parse(it) as PenaltyPaymentFormResponse }
            .map {
                PaymentPenaltyForm(
                    it.paymentUrl,
                    it.successUrl,
                    it.canceledUrl,
                    it.paymentKind
                )
            }
            .subscribeOn(Schedulers.io())

    override fun payPenalty(barcode: String): Completable =
        executeSingle(api.createPenaltyPaymentSuccessRequest(barcode), networkHelper)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
}
