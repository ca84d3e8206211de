/*
 * Turns a lookup of the tracked item for a barcode into a confirmation signal for a Callback. The
 * item's content is discarded after the repository call and only the fact that an item arrived is
 * reported. Threading and error handling follow the same pattern as the other mobile API use
 * cases. setBarcode must be called first.
 */
package ru.welreza.android.domain.usecase.payment

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.entities.ti.TrackedItemDetail

class RequestConfirmCustomsPayment(
    private val trackedItemsRepository: TrackedItemsRepository,
    mobileApiUseCaseDeps: MobileApiUseCaseDeps,
) : MobileApiUseCase<String, RequestConfirmCustomsPayment.Callback>(mobileApiUseCaseDeps) {

    /**
     * lateinit: createObservable reads it, so it must be set through setBarcode beforehand or the
     * lookup throws.
     */
    private lateinit var barcode: String

    // Every item detail maps to an empty string
    private val mToStringMapper = Function<TrackedItemDetail, String> { "" }

    fun setBarcode(barcode: String): MobileApiUseCase<String, Callback> {
        this.barcode = barcode
        return this
    }

    /**
     * The repository result is mapped to a placeholder string right away, so a success carries
     * nothing downstream. A repository failure skips the map and goes to doOnError.
     */
    override fun createObservable(): Observable<String> {
        return trackedItemsRepository
            .getItem(barcode)
            .map(mToStringMapper)
            .doOnError(errorConsumer)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    override fun getErrorConsumer(callback: Callback) = Consumer<Throwable> {
        callback.onError()
    }

    /**
     * The string is ignored. onConfirmed fires once per item the repository emits, so two
     * emissions confirm twice.
     */
    override fun getNextConsumer(callback: Callback) = Consumer<String> {
        callback.onConfirmed()
    }

    /**
     * Empty: an item that completes without emitting gives the callback neither onConfirmed nor
     * onError.
     */
    override fun getCompleteAction(callback: Callback) = Action {

    }

    interface Callback {
        fun onConfirmed()
        fun onError()
    }

}
