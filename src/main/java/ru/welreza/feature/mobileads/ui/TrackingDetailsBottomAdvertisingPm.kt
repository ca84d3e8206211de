/*
 * Builds the advertising shown at the bottom of the tracking details from the bottom carousel, the
 * carousel interval, the external ads and the bottom screen code, with spacebar_12dp padding
 * below.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.impl.R

internal class TrackingDetailsBottomAdvertisingPm(
    settingsObservable: Observable<Settings>,
) : BaseMobileAdsSectionPm(settingsObservable) {

    /**
     * Either source triggers a rebuild from the current values of both states. Equal consecutive
     * lists are dropped, so an unchanged section does not emit again.
     */
    private val itemsState: State<List<MobileAdsSectionPm.UiData>> = Observable.merge(
        uiDataState.observable,
        adsState.observable,
    ).map { _ ->
        val advertising = uiDataState.valueOrNull?.getOrNull()?.android
        buildUiData(
            carouselAds = advertising?.detailRpoCarouselBottom,
            carouselIntervalSec = uiDataState.valueOrNull?.getOrNull()?.interval,
            yandexAds = adsState.valueOrNull,
            screenCode = advertising?.detailRpoBottomScreenCode,
            bottomPaddingId = R.dimen.spacebar_12dp,
        )
    }
        .distinctUntilChanged()
        .toState { it }

    override val state: State<List<MobileAdsSectionPm.UiData>>
        get() = itemsState
}
