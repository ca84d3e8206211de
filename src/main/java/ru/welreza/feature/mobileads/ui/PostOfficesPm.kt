/*
 * Builds the post offices advertising section from the offices screen code alone, with no carousel
 * and no external ads. It uses spacebar_12dp padding above and below and is rebuilt on each
 * advertising settings emission.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.impl.R

internal class PostOfficesPm(
    settingsObservable: Observable<Settings>,
) : BaseMobileAdsSectionPm(settingsObservable) {

    private val itemsState: State<List<MobileAdsSectionPm.UiData>> = uiDataState.observable.toState { advertisingHolder ->
        buildUiData(
            carouselAds = null,
            carouselIntervalSec = null,
            yandexAds = null,
            screenCode = advertisingHolder.getOrNull()?.android?.officesScreenCode,
            topPaddingId = R.dimen.spacebar_12dp,
            bottomPaddingId = R.dimen.spacebar_12dp,
        )
    }

    override val state: State<List<MobileAdsSectionPm.UiData>>
        get() = itemsState
}
