/*
 * Fetches a customs payment form for a barcode over the mobile API, and reads the outcome of an
 * already executed "customs.payment.done" offline request. getCustomsPaymentForm wraps request
 * execution in Observable.create. It parses the raw reply with the JSON mapper into
 * PaymentFormNetwork, then maps that to the domain PaymentForm. observeCustomsPaymentDone makes no
 * network call of its own: it scans the results collected by the offline request executor and
 * completes empty, errors, or emits one parsed tracked item.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Singleton
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor
import ru.welreza.android.data.http.request.StringNameValuePair
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory
import ru.welreza.android.data.mapper.entity.payment.PaymentFormMapper
import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.mapper.json.payment.PaymentFormJsonMapper
import ru.welreza.android.data.provider.api.entities.payment.PaymentFormNetwork
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper
import ru.welreza.android.domain.model.payment.PaymentForm
import ru.welreza.android.domain.provider.api.PaymentMobileApi
import ru.welreza.entities.ti.TrackedItemEntity

@Singleton
class PaymentMobileApiImpl(requestExecutor: MobileApiRequestExecutor,
                           private val paymentRequestFactory: PaymentRequestFactory,
                           private val paymentFormJsonMapper: PaymentFormJsonMapper,
                           private val paymentFormMapper: PaymentFormMapper,
                           private val trackedItemOfflineRequestExecutor: TrackedItemOfflineRequestExecutor,
                           private val trackedItemAccountHelper: TrackedItemAccountHelper,
                           private val trackedItemDetailJsonMapper: JsonMapper<*>
) : BaseApi(requestExecutor), PaymentMobileApi {

    /**
     * JSON parsing runs in the inner chain and domain mapping in the outer one, so an exception
     * from either stage reaches the subscriber as onError.
     */
    override fun getCustomsPaymentForm(barcode: String): Observable<PaymentForm> =
        Observable.create<PaymentFormNetwork> { emitCustomsPaymentForm(barcode, it) }
            .map(paymentFormMapper::map)


    private fun emitCustomsPaymentForm(barcode: String, emitter: ObservableEmitter<PaymentFormNetwork>) {
        try {
            // Setting the inner subscription as the emitter's disposable means disposing the outer
            // Observable also disposes the request, while next, error and complete are forwarded
            // one to one.
            emitter.setDisposable(executeObservable(paymentRequestFactory.createCustomsPaymentFormRequest(barcode))
                .map(paymentFormJsonMapper::parse)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete))
        } catch (e: Throwable) {
            // This catches exceptions thrown synchronously while building the request or
            // subscribing, and turns them into onError instead of letting them escape create.
            emitter.onError(e)
            e.printStackTrace()
        }
    }

    /**
     * Looks through the results of the executed offline requests for a customs.payment.done
     * request of the given barcode and emits its outcome.
     */
    fun observeCustomsPaymentDone(barcode: String): Observable<TrackedItemEntity> =
        Observable.create<TrackedItemEntity> { emitCustomsPaymentDone(barcode, it) }


    private fun emitCustomsPaymentDone(barcode: String, emitter: ObservableEmitter<TrackedItemEntity>) {
        // Only the first matching result is used, and any later duplicates are ignored; a match
        // needs both the method name and a StringNameValuePair equal to ("rpoId", barcode).
        val requestResult = trackedItemOfflineRequestExecutor.collectResults()
            .firstOrNull { it.request.apiMethod == "customs.payment.done" &&
                    it.request.data.contains(StringNameValuePair("rpoId", barcode)) }

        val exception = requestResult?.throwable
        // No match completes without items, a match carrying a throwable fails with it, and
        // otherwise the response is parsed, emitted once and completed.
        if (requestResult == null) emitter.onComplete()
        else if (exception != null) emitter.onError(exception)
        else {
            emitter.onNext(trackedItemDetailJsonMapper.parse(requestResult.response) as TrackedItemEntity)
            emitter.onComplete()
        }
    }
}
