/*
 * Presentation model for a tracked-item section that reports whether the section is visible and
 * busy, and loads info for the item's barcode on click. Incoming items are copied into itemState,
 * which feeds dataState together with progressState. Clicks trigger an API request whose progress
 * drives progressState. The steps read the current item through itemState.value, not from their
 * own emissions.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import ru.welreza.android.domain.exception.e22.E22InfoDownloadException
import ru.welreza.android.domain.model.e22.E22Info
import ru.welreza.android.domain.provider.api.e22.E22Api
import ru.welreza.core.rx.throttleFirstMillis

/**
 * PM для секции с функционалом E22.
 */
class E22FeaturePm(
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val e22Api: E22Api
) : SugaredPresentationModel() {

    val clickAction = Action<Unit>()

    val dataState = State<Data>()
    val showE22Command = Command<ShowE22Data>()
    val errorCommand = Command<Throwable>()

    private val itemState = State<DetailedTrackedItemViewModel>()
    private val progressState = State(false)

    override fun onCreate() {
        super.onCreate()

        // Mirrors each incoming item into itemState so later steps can read it synchronously.
        itemObservable.subscribeFunction { itemState.accept(it) }

        Observable.merge(
            itemState.observable,
            progressState.observable
        )
            .filter { itemState.hasValue() }
            .map {
                val item = itemState.value
                val isVisible = item.hasPickup()
                val isProgress = progressState.value
                Data(isVisible, isProgress)
            }
            .distinctUntilChanged()
            .subscribeFunction { dataState.accept(it) }

        // Empty barcodes are ignored. Only the first click of a burst passes, and clicks that
        // arrive while a request runs are skipped.
        clickAction.observable
            .filter { itemState.value.barcode.isNotEmpty() }
            .throttleFirstMillis()
            .skipWhileInProgress(progressState.observable)
            .flatMapSingle {
                // bindProgress keeps progressState set for the request's duration, which blocks
                // new clicks and shows progress through dataState.
                e22Api.getE22Info(itemState.value.barcode)
                    .bindProgress(progressState.consumer)
            }
            .doOnError { error -> executeCommand(errorCommand, error) }
            .retry()
            .subscribeFunction { e22Info: E22Info ->
                if (e22Info.fields.isNotEmpty()) {
                    val barcode = itemState.value.barcode
                    executeCommand(showE22Command, ShowE22Data(barcode, e22Info))
                } else {
                    executeCommand(errorCommand, E22InfoDownloadException("E22 info cannot be downloaded."))
                }
            }
    }

    data class Data(
        val isVisible: Boolean,
        val isProgress: Boolean
    )

    data class ShowE22Data(
        val barcode: String,
        val e22Info: E22Info
    )
}
