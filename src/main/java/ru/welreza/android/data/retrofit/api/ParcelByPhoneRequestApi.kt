/*
 * Retrofit calls with no request body that switch the parcel-by-phone option on or off, plus one
 * that fetches the send-by-phone agreement as a string.
 */
package ru.welreza.android.data.retrofit.api

import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST

interface ParcelByPhoneRequestApi {

    @POST("auth.parcelByPhone.activate")
    fun activateParcelByPhone(): Completable

    @POST("auth.parcelByPhone.deactivate")
    fun deactivateParcelByPhone(): Completable

    @GET("send.by.phone.agreement")
    fun getSendByPhoneAgreement(): Observable<String>
}
