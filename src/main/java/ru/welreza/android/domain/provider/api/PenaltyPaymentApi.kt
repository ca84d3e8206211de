package ru.welreza.android.domain.provider.api

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Both methods take the same payment id as a string.
 */
interface PenaltyPaymentApi {

    /**
     * Получить данные об оплате
     * @param id идентификатор платежа
     */
    fun getPenalty(id: String): Single<*>

    /**
     * Уведомить бэк о факте успешной оплаты
     * @param id идентификатор платежа
     */
    fun payPenalty(id: String): Completable
}
