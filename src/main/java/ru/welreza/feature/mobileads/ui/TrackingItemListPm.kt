/*
 * Builds the tracking list advertising section from the list screen code alone, with no carousel
 * and no external ads, and spacebar_12dp padding below.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.impl.R

internal class TrackingItemListPm(
    settingsObservable: Observable<Settings>,
) : BaseMobileAdsSectionPm(settingsObservable) {

    /**
     * The lambda argument is ignored and the screen code is read from uiDataState, so each
     * settings emission rebuilds the list from that state's current value.
     */
    private val itemsState: State<List<MobileAdsSectionPm.UiData>> = uiDataState.observable.toState { _ ->
        buildUiData(
            carouselAds = null,
            carouselIntervalSec = null,
            yandexAds = null,
            screenCode = uiDataState.valueOrNull?.getOrNull()?.android?.listRpoScreenCode,
            bottomPaddingId = R.dimen.spacebar_12dp,
        )
    }

    override val state: State<List<MobileAdsSectionPm.UiData>>
        get() = itemsState
}
