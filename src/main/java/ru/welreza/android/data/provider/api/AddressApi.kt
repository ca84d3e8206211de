/*
 * Declares three form-encoded Retrofit POST endpoints that suggest or validate a postal address,
 * each returning an RxJava Single with one parsed response. Every call puts the local date, marked
 * with LocalTimeZone, and the address type in the query string, and sends the raw address text as
 * a form field.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single

import java.util.Date

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

import ru.welreza.entities.sendpackage.AddressSuggestionResponse
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.AddressValidationResponse

interface AddressApi {

    @POST("address.suggest")
    @FormUrlEncoded
    fun suggestAddress(
        @LocalTimeZone @Query("localDate") localDate: Date,
        @Query("addressType") addressType: AddressType,
        @Query("allowForeign") allowForeign: Boolean,
        @Field("address") address: String
    ): Single<AddressSuggestionResponse>

    @POST(value = "address.human.suggest")
    @FormUrlEncoded
    fun suggestHumanAddress(
        @LocalTimeZone @Query("localDate") localDate: Date,
        @Query("addressType") addressType: AddressType,
        @Field("address") address: String
    ): Single<AddressSuggestionResponse>

    /**
     * fakeIndex travels in the query while index goes in the form body; Retrofit leaves out a null
     * index, so the server then gets only the address field.
     */
    @POST(value = "address.validate")
    @FormUrlEncoded
    fun validateAddress(
        @LocalTimeZone @Query("localDate") localDate: Date,
        @Query("fakeIndex") fakeIndex: Boolean,
        @Query("addressType") addressType: AddressType,
        @Field("address") address: String,
        @Field("index") index: Int?
    ): Single<AddressValidationResponse>
}
