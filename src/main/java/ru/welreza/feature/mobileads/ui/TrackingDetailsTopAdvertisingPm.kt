/*
 * Builds the advertising shown at the top of the tracking details from the top carousel, the
 * carousel interval, the external ads and the top screen code. It has spacebar_16dp padding below
 * and is rebuilt whenever the settings or the ads change.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.impl.R

internal class TrackingDetailsTopAdvertisingPm(
    settingsObservable: Observable<Settings>,
) : BaseMobileAdsSectionPm(settingsObservable) {

    /**
     * The emitted value is ignored and both states are read directly. distinctUntilChanged stops a
     * rebuild that produces an equal list.
     */
    private val itemsState: State<List<MobileAdsSectionPm.UiData>> = Observable.merge(
        uiDataState.observable,
        adsState.observable,
    ).map { _ ->
        val advertising = uiDataState.valueOrNull?.getOrNull()?.android
        buildUiData(
            carouselAds = advertising?.detailRpoCarousel,
            carouselIntervalSec = uiDataState.valueOrNull?.getOrNull()?.interval,
            yandexAds = adsState.valueOrNull,
            screenCode = advertising?.detailRpoScreenCode,
            bottomPaddingId = R.dimen.spacebar_16dp,
        )
    }
        .distinctUntilChanged()
        .toState { it }

    override val state: State<List<MobileAdsSectionPm.UiData>>
        get() = itemsState
}
