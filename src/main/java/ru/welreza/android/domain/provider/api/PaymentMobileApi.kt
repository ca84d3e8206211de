package ru.welreza.android.domain.provider.api

import io.reactivex.Observable

interface PaymentMobileApi {

    /**
     * Each call requests the status for a single payment id.
     */
    fun getPaymentStatus(id: String): Observable<*>
}
