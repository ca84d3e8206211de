/*
 * Calls repository.unsubscribeItem for the barcode given through setArgs and passes each emitted
 * TrackedItemDetail to callback.onDetailLoaded. The error consumer and the complete action are
 * empty, so the callback hears about successful emissions and nothing else.
 */
package ru.welreza.android.domain.usecase.ti

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.entities.ti.TrackedItemDetail

class SetTrackedItemViewed(
    private val repository: TrackedItemsRepository,
    private val deps: MobileApiUseCaseDeps
) :
    BaseRxUseCase<TrackedItemDetail, SetTrackedItemViewed.Callback>(deps) {
    /**
     * Must be set through setArgs before createObservable runs, because the barcode is read when
     * the observable is built.
     */
    private lateinit var args: Args


    data class Args(val barcode: String)

    companion object {
        private val NO_OP_CALLBACK: Callback = object : Callback {
            override fun onDetailLoaded(trackedItemDetail: TrackedItemDetail) {}
        }
    }

    override fun createObservable(): Observable<TrackedItemDetail> {
        return repository
            .unsubscribeItem(args.barcode)
            .onErrorResumeNext(errorToObservable())
            .subscribeOn(deps.subscribeScheduler)
            .observeOn(deps.observeScheduler)
    }

    override fun getNextConsumer(callback: Callback): Consumer<TrackedItemDetail> {
        return Consumer { item: TrackedItemDetail -> callback.onDetailLoaded(item) }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        // Errors are swallowed here, so a caller that relies only on the callback cannot tell a
        // failure from an empty result.
        return Consumer { }
    }

    override fun getCompleteAction(callback: Callback): Action {
        return Action { }
    }

    fun setArgs(args: Args): BaseRxUseCase<TrackedItemDetail, Callback> {
        this.args = args
        return this
    }

    interface Callback {
        fun onDetailLoaded(trackedItemDetail: TrackedItemDetail)
    }


}
