/*
 * Passes each parcel-by-phone call straight to the Retrofit request API, adding no mapping,
 * threading or error handling.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.android.data.retrofit.api.ParcelByPhoneRequestApi
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi

class ParcelByPhoneApiImpl(
    private val api: ParcelByPhoneRequestApi
) : ParcelByPhoneApi {
    override fun getParcelsByPhone(): Observable<*> = api.getSendByPhoneAgreement()

    /**
     * Deletion goes to the deactivate call, and clearing below goes to the activate call.
     */
    override fun deleteParcelsByPhone(): Completable = api.deactivateParcelByPhone()

    override fun clearParcelsByPhone(): Completable = api.activateParcelByPhone()

    companion object
}
