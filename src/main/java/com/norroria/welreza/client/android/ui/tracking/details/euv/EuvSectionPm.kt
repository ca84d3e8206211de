/*
 * Drives the EUV block of a tracked-item details screen. The incoming item stream becomes
 * itemState, and euvState merges it with downloadingState to give the view availability and a
 * progress flag. An open click is throttled, logged and routed to one of two flows. The hasEuv
 * flow emits an image URL via euvUrlCommand, while the hasUzeuv flow emits a file path via
 * filePathCommand. Both flows share downloadingState, report failures to errorCommand and
 * resubscribe after errors.
 */
package com.norroria.welreza.client.android.ui.tracking.details.euv

import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.exception.euv.EUVDownloadException
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.EuvRepository
import ru.welreza.android.domain.usecase.ti.euv.GetEUVImage
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.entities.ti.TrackedItemDetail

class EuvSectionPm(
    itemObservable: Observable<TrackedItemDetail>,
    private val getEuvImage: GetEUVImage,
    private val euvRepository: EuvRepository,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    val openEuvAction = handledBy(Action<Unit>()) { bindOpenAction(it) }

    private val showEuvAction = handledBy(Action<Unit>()) { bindDownloadAction(it) }

    private val downloadUzeuvAction = handledBy(Action<Unit>()) { downloadEuvAction(it) }
    
    private val itemState = itemObservable.toState { it }

    private val downloadingState = State<Boolean>(false)

    /**
     * Either source triggers a recompute, and the filter keeps itemState.value from being read
     * before the first item has arrived.
     */
    val euvState = Observable.merge<Any>(itemState.observable, downloadingState.observable)
        .filter { isItemLoaded() }
        .toState { EuvDelegate.Data(isEuvAvailable(), isDownloading() ?: false) }
        
    val euvUrlCommand = Command<GlideUrl>()

    val filePathCommand = Command<String>()

    val errorCommand = Command<Throwable>()

    override fun performCreate() {
        super.performCreate()
        
        // Analytics logging runs as its own subscription on the open clicks, separate from the
        // routing done in bindOpenAction.
        bindOpenClicks()
    }

    private fun bindOpenClicks() {
        
        openEuvAction
            .observable
            .throttleFirstMillis()
            .untilUnbind {
                logOpenEuvClick()
            }
    }

    private fun logOpenEuvClick() {
        analyticsManager.reportTimedEvent(
            ANALYTICS_SCREEN_NAME,
            "кнопка \"Смотреть уведомление о вручении\"",
            "тап"
        )
    }

    private fun isItemLoaded(): Boolean {
        return itemState.hasValue()
    }

    private fun isEuvAvailable() = itemState.value.hasEuv || itemState.value.hasUzeuv

    private fun isDownloading() = downloadingState.valueOrNull

    private fun bindOpenAction(it: Observable<Unit>) = it
        .throttleFirstMillis()
        .subscribe {
            // hasEuv takes priority when both flags are set, and a click does nothing when neither
            // is set.
            if (itemState.value.hasEuv) {
                acceptUnit(showEuvAction)
            } else if (itemState.value.hasUzeuv) {
                acceptUnit(downloadUzeuvAction)
            }
        }


    private fun bindDownloadAction(it: Observable<Unit>) = it
        .filter { itemState.value.barcode.isNotEmpty() }
        .doOnNext { acceptValue(downloadingState, true) }
        .map {
            // getImage is called synchronously inside map, and Optional wraps a null result
            // because an RxJava map may not return null.
            java.util.Optional.ofNullable(getEuvImage.getImage(itemState.value.barcode))
        }
        .doOnError {
            acceptValue(downloadingState, false)
            acceptValue(errorCommand, it)
        }
        .retry()
        .subscribe {
            acceptValue(downloadingState, false)
            // A missing or empty URL is reported as an error instead of reaching euvUrlCommand.
            val url = it.orElse(null)
            if (url == null || url.toStringUrl().isEmpty()) {
                acceptValue(errorCommand, EUVDownloadException("EUV file is empty."))
            } else {
                acceptValue(euvUrlCommand, url)
            }
        }

    
    /**
     * withLatestFrom only emits once its second source has a value, so startWith(false) lets the
     * first click through before downloadingState has ever emitted.
     */
    private fun downloadEuvAction(it: Observable<Unit>) = it
        // Clicks are ignored while a download is already running
        .withLatestFrom(downloadingState.observable.startWith(false)) { _, downloading ->
            downloading
        }
        .filter { downloading -> !downloading }
        .map {
            itemState.value.barcode
        }
        .flatMapSingle { number ->
            val progressConsumer = downloadingState.consumer
            euvRepository.getEuvData(number)
                .doOnSubscribe { progressConsumer.accept(true) }
                .doFinally { progressConsumer.accept(false) }
        }
        .doOnError { acceptValue(errorCommand, it) }
        .retry()
        .subscribe {
            // The emitted value is cast to java.io.File, and only its path is passed on to the
            // view.
            acceptValue(filePathCommand, (it as java.io.File).path)
        }

    private companion object {
        private const val ANALYTICS_SCREEN_NAME = "Экран деталей РПО"
    }
}
