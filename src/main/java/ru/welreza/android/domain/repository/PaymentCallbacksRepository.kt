package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.payment.PaymentCallbackUrl

/**
 * Saving completes without a value. Reading emits the callback address for one payment id as a
 * non-null string.
 */
interface PaymentCallbacksRepository {

    /**
     * Обновить адрес для возврата после оплаты
     *
     * @param paymentCallback   Данные для формирования callback-адреса
     */
    fun savePaymentCallback(paymentCallback: PaymentCallbackUrl): Completable

    /**
     * Запросить адрес для возврата после оплаты
     *
     * @param paymentUrl    Адрес оплаты заказа
     */
    fun getPaymentCallback(paymentUrl: String): Single<PaymentCallbackUrl>
}
