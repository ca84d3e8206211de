/*
 * Searches the cached tracked items of the current user for a text query and delivers the sorted
 * matches with the query that produced them. createObservable gets the users, loads all their
 * tracked items by the user's timestamp, and waits for the first finished snapshot that carries
 * data. It then keeps items that pass queryFilter and onlyBlanksFilter, sorts them, marks the
 * first archived item with a header and wraps the list in a Result. setArgs must be called before
 * the observable emits, because the filters and the Result step read mArgs lazily at that time.
 */
package ru.welreza.android.domain.usecase.ti

import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Collections
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.UsersRepository
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDetail

/**
 * Поиск в кэше
 *
 */
class SearchCachedTrackedItems(
    mBaseRxUseCaseDeps: BaseRxUseCaseDeps,
    private val trackedItemRepository: TrackedItemRepository,
    private val usersRepository: UsersRepository,
    private val mTrackingItemComparator: TrackedItemComparator
) : BaseRxUseCase<SearchCachedTrackedItems.Result, SearchCachedTrackedItems.Callback>(mBaseRxUseCaseDeps) {
    /**
     * Lateinit, so any emission before setArgs throws UninitializedPropertyAccessException inside
     * the chain instead of producing a result.
     */
    private lateinit var mArgs: Args

    override fun createObservable(): Observable<Result> {
        return usersRepository.getUsers()
            .flatMapPublisher { user ->
                trackedItemRepository.getAll(user.timestamp, null, false)
            }
            .filter { it.status != NetworkData.Status.LOADING && it.data != null }
            .firstElement()
            .map { networkData ->
                ((networkData.data ?: emptyList<TrackedItem>())
                    .asSequence()
                    .filter { queryFilter.test(it) }
                    .filter { onlyBlanksFilter.test(it) }
                    .toList())
            }
            .map(sortFunction)
            .map { Result(it, mArgs.query) }
            .toObservable()
            .onErrorResumeNext(errorToEmpty())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    override fun getNextConsumer(callback: Callback): Consumer<Result> {
        return Consumer { callback.onNext(it.items, it.query) }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        // On error the callback gets onError followed by onComplete, so it sees completion on both
        // the success and the failure path.
        return Consumer {
            callback.onError()
            callback.onComplete()
        }
    }

    override fun getCompleteAction(callback: Callback): Action {
        return Action { callback.onComplete() }
    }

    fun setArgs(args: Args): BaseRxUseCase<Result, Callback> {
        this.mArgs = args
        return this
    }


    interface Callback {
        fun onComplete()
        fun onNext(items: List<TrackedItem>, query: String)
        fun onError()
    }

    data class Args(val query: String, val onlyBlanksAllowed: Boolean)

    data class Result(val items: List<TrackedItem>, val query: String)

    // Сортировка и пометка заголовком первого архивного отправления
    private val sortFunction = Function<List<TrackedItem>, List<TrackedItem>> { trackedItems ->
        Collections.sort(trackedItems, mTrackingItemComparator)
        /**
         * Collections.sort reorders the list in place and the same instance is returned. Only the
         * first archived item in the sorted order is marked; if no item is archived, nothing is
         * marked.
         */
        trackedItems.firstOrNull { item -> item.isArchived }?.markHasHeader()
        trackedItems
    }

    private val queryFilter = Predicate<TrackedItem> {
        // The checks run in order: barcode, then itemName, then title, and title counts only when
        // itemName is null or empty. With itemName "Shoes" and title "Parcel", the query "parcel"
        // does not match. An empty query matches any item with a non-null barcode.
        val query = mArgs.query.lowercase()
        var matches = false
        if (it.barcode?.contains(query, true) == true) {
            matches = true
        } else if (it.itemName?.contains(query, true) == true) {
            matches = true
        } else if (TextUtils.isEmpty(it.itemName) && it.title?.contains(query, true) == true) {
            matches = true
        }
        matches
    }

    private val onlyBlanksFilter = Predicate<TrackedItem> {
        // With onlyBlanksAllowed, only TrackedItemDetail instances whose isBlankF22 is true pass,
        // and deleted is not checked. Without it, every item that is not deleted passes.
        if (mArgs.onlyBlanksAllowed) {
            (it as? TrackedItemDetail)?.isBlankF22 ?: false
        } else {
            !it.deleted
        }
    }
}
