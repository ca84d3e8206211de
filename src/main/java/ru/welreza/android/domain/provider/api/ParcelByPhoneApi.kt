/*
 * Declares calls for parcels found by phone: one read of unspecified type, and delete and clear as
 * Completables.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Completable
import io.reactivex.Observable

interface ParcelByPhoneApi {

    fun getParcelsByPhone(): Observable<*>

    fun deleteParcelsByPhone(): Completable

    fun clearParcelsByPhone(): Completable
}
