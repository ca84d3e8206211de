/*
 * Loads all tracked items for the current user, keeps those with a common rate or light rating,
 * sorts them with the injected comparator and passes the list to a Callback. hasItems drops a
 * response whose data is null, so the stream then completes without any onNext. Only the first
 * emitted list is taken.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.TrackedItem

/**
 * Кейс для получения списка доставленных РПО
 *
 * @param trackedItemsRepository Репозиторий РПО
 * @param deliveredTrackedItemComparator Компаратор для сортировки доставленных РПО
 * @param mobileApiUseCaseDeps Зависимости для выполнения задачи
 */
class GetDeliveredTrackedItems(
    private val trackedItemsRepository: TrackedItemRepository,
    private val deliveredTrackedItemComparator: DeliveredTrackedItemComparator,
    mobileApiUseCaseDeps: MobileApiUseCaseDeps
) : MobileApiUseCase<List<TrackedItem>, GetDeliveredTrackedItems.Callback>(
    mobileApiUseCaseDeps
) {

    interface Callback {
        fun onComplete()
        fun onNext(items: List<TrackedItem>)
        fun onError()
    }

    private fun hasItems(data: NetworkData<List<TrackedItem>>): Boolean {
        return data.data != null
    }

    /**
     * orEmpty turns a null data field into an empty list, though within createObservable hasItems
     * has already excluded that case.
     */
    private fun extractDeliveredItems(data: NetworkData<List<TrackedItem>>): List<TrackedItem> {
        return data.data
            ?.filter { item -> item.commonRate != null || item.commonRatingLight != null }
            .orEmpty()
            .sortedWith(deliveredTrackedItemComparator)
    }

    /**
     * The filter turns a null-data response into an empty result rather than an error; take(1)
     * ends the subscription after the first list even if the repository emits more.
     */
    override fun createObservable(): Observable<List<TrackedItem>> {
        return trackedItemsRepository.getAllForCurrentUser(null)
            .filter { hasItems(it) }
            .map { extractDeliveredItems(it) }
            .toObservable()
            .onErrorResumeNext(errorToObservable())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .take(1)
    }

    override fun getCompleteAction(callback: Callback): Action {
        return Action {
            callback.onComplete()
        }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer<Throwable> {
            // Errors are reported as onError followed by onComplete, so the callback still gets a
            // closing onComplete on failure.
            callback.onError()
            callback.onComplete()
        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<List<TrackedItem>> {
        return Consumer { trackedItems ->
            callback.onNext(trackedItems)
        }
    }
}
