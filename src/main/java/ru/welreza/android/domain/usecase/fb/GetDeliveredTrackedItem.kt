/*
 * Fetches tracked items through the repository's setItemArchived call for one barcode with the
 * archived flag false, keeps those carrying delivery rating data, and reports the first one to a
 * Callback. setBarcode must run before the observable is built, because createObservable reads the
 * lateinit barcode. The base class attaches the three get* methods to the stream's completion,
 * error and next events.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.entities.ti.TrackedItem

/**
 * Кейс получения элемента трекинга для отправления, доставленного
 *
 * @param trackedItemsRepository Прослойка для работы с запрошенными РПО
 * @param mobileApiUseCaseDeps Зависимости для выполнения задачи
 */
class GetDeliveredTrackedItem(
    private val trackedItemsRepository: TrackedItemsRepository,
    mobileApiUseCaseDeps: MobileApiUseCaseDeps
) : MobileApiUseCase<List<TrackedItem>, GetDeliveredTrackedItem.Callback>(
    mobileApiUseCaseDeps
) {

    interface Callback {
        fun onComplete()
        fun onNext(item: TrackedItem)
        fun onError()
    }

    /**
     * Set only by setBarcode; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var barcode: String

    override fun createObservable(): Observable<List<TrackedItem>> {
        // toList gathers every item that passes the rating filter into one list, emitted only when
        // the repository stream completes; cast throws ClassCastException on a non-TrackedItem
        // element.
        return trackedItemsRepository.setItemArchived(barcode, false)
            // Оставляем только элементы с информацией о доставке
            .filter { (it.commonRate != null || it.commonRatingLight != null) }
            .cast(TrackedItem::class.java)
            .toList()
            .toObservable()
            .onErrorResumeNext(errorToObservable())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    fun setBarcode(
        barcode: String
    ): MobileApiUseCase<List<TrackedItem>, Callback> {
        this.barcode = barcode
        return this
    }

    override fun getCompleteAction(callback: Callback): Action {
        return Action {
            callback.onComplete()
        }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer<Throwable> {
            // The callback hears onComplete before onError here, the reverse of the order used in
            // GetDeliveredTrackedItems.
            callback.onComplete()
            callback.onError()
        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<List<TrackedItem>> {
        // Only the first item reaches the callback; first() throws NoSuchElementException when the
        // filter left the list empty.
        return Consumer { items ->
            callback.onNext(items.first())
        }
    }
}
