/*
 * Defines what an ad section presentation model exposes: a state holding the list of ad items to
 * render, a retry action that carries a CarouselAd, and a dismiss action.
 */
package ru.welreza.feature.mobileads.ui

import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.ads.CarouselAd

interface MobileAdsSectionPm {
    val state: PresentationModel.State<List<UiData>>
    val retryAction: PresentationModel.Action<CarouselAd>
    val dismissAction: PresentationModel.Action<Unit>

    /**
     * Sealed, so a renderer can handle the three variants below exhaustively.
     */
    sealed interface UiData

    data class YandexUiData(
        val adUnitId: String?,
        val topPaddingId: Int?,
        val bottomPaddingId: Int?
    ) : UiData

    data class CarouselUiData(
        val ads: List<CarouselAd>,
        val intervalMs: Long,
        val topPaddingId: Int?,
        val bottomPaddingId: Int?
    ) : UiData

    data class FeedYandexUiData(
        val adUnitId: String?
    ) : UiData
}
