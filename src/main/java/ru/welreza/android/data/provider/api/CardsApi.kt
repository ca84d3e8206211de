/*
 * Declares Retrofit calls for saved payment cards: list them, start a binding, read a binding's
 * state by orderId and delete a card by cardUid. The returned RxJava types send the request only
 * when subscribed.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.sendpackage.CreditCardsBindingStartResult
import ru.welreza.entities.sendpackage.CreditCardsBindingState
import ru.welreza.entities.sendpackage.CreditCardsNetwork

interface CardsApi {

    @GET("cards.saved.list")
    fun listSavedCards(): Single<CreditCardsNetwork>

    @POST("cards.binding.start")
    fun startCardBinding(): Single<CreditCardsBindingStartResult>

    @POST("cards.saved.delete")
    fun deleteSavedCard(@Query("cardUid") cardUid: String): Completable

    @GET("cards.binding.state")
    fun getCardBindingState(@Query("orderId") orderId: String): Single<CreditCardsBindingState>
}
