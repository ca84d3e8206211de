/*
 * Exposes the clipboard cache's clipCount stream as a use case that emits only its String items,
 * subscribed on subscribeScheduler and delivered on observeScheduler from BaseRxUseCase.
 */
package ru.welreza.android.domain.usecase.ti.cb

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.provider.cache.ClipboardCache
import ru.welreza.core.rx.usecase.BaseRxUseCase

class TrimBarcodeInClipboard protected constructor() :
    BaseRxUseCase<String, TrimBarcodeInClipboard.Callback>(null) {

    private val clipboardCache: ClipboardCache? = null

    override fun createObservable(): Observable<String> {
        // The cast only requires clipCount to be some Observable; ofType then passes on items that
        // are String instances and drops every other item without error.
        return (clipboardCache!!.clipCount as Observable<*>).ofType(String::class.java)
            .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }

    /**
     * Completion, errors and each barcode reaching these handlers are ignored, and the callback
     * argument is never used.
     */
    override fun getCompleteAction(callback: Callback): Action {
        return object : Action {
            override fun run() {
            }
        }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
            }
        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<String> {
        return object : Consumer<String> {
            override fun accept(barcode: String) {
            }
        }
    }

    interface Callback

    companion object {
        private val EMPTY_CALLBACK: Callback = object : Callback {
        }
    }


}
