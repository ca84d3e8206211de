/*
 * Builds one tracked-items result from cached data by pairing the first processed list of tracked
 * items with the first cached user info. Errors in the item stream collapse to an empty list, and
 * a missing device entry becomes an empty UserInfo, so zip still yields one result. The base class
 * subscribes through createObservable, delivers the result to onSuccess, and signals onLoading on
 * completion or after an error.
 */
package ru.welreza.android.domain.usecase.ti

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.getTrackedItemsObservable
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.android.domain.usecase.observables.GetTrackedListObservable
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException
import ru.welreza.entities.ti.TrackedItem

/**
 * Возвращает список отправлений на основе информации из кэша.
 */
@Deprecated("")
class GetLocalTrackedItemList(deps: MobileApiUseCaseDeps,
                              private val repository: TrackedItemRepository,
                              private val userDeviceCache: UserDeviceCache,
                              private val trackedListObservable: GetTrackedListObservable) : MobileApiUseCase<TrackedItemsResult, TrackedItemsCallback>(deps) {

    /**
     * This is a getter, so each access builds a new zipped stream rather than reusing one.
     */
    private val trackedItemsObservable: Observable<TrackedItemsResult>
        get() = Observable.zip(repository.getTrackedItemsObservable()
                .compose { trackedListObservable.processTrackedItems(it) }
                .onErrorResumeNext(errorToEmpty())
                .first(emptyList())
                .toObservable(),
                userDeviceCache.getUserDevices().first(UserInfo()).toObservable(),
                BiFunction { items: List<TrackedItem>, info: UserInfo -> trackedListObservable.buildResult(items, info) })

    override fun getNextConsumer(callback: TrackedItemsCallback): Consumer<TrackedItemsResult> {
        return Consumer { trackedItemsResult: TrackedItemsResult -> callback.onSuccess(trackedItemsResult) }
    }

    override fun createObservable(): Observable<TrackedItemsResult> {
        return trackedItemsObservable
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    override fun getCompleteAction(callback: TrackedItemsCallback): Action {
        return Action { callback.onLoading() }
    }

    /**
     * ConnectionException is tested first and leads to onEmpty, even if it is also a
     * MobileApiException. Any other MobileApiException leads to onError, and any other throwable
     * gets neither, but onLoading runs in every case.
     */
    override fun getErrorConsumer(callback: TrackedItemsCallback): Consumer<Throwable> {
        return Consumer { error: Throwable ->
            if (error is ConnectionException) {
                callback.onEmpty()
            } else if (error is MobileApiException) {
                callback.onError()
            }
            callback.onLoading()
        }
    }
}
