/*
 * Holds shared presentation state for a mobile ads section and turns advertising data into the
 * list of section items. Ads sent through retryAction are collected in adsState without
 * duplicates, and dismissAction resets that list. Both subscriptions are set up in performCreate
 * and live until destroy. uiDataState maps each Settings emission to an Optional of its
 * advertising settings, so an emission still arrives when that value is missing. Subclasses
 * combine these with buildUiData, which yields one carousel item, one Yandex item or an empty
 * list.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.entities.settings.Settings
import java.util.concurrent.TimeUnit

abstract class BaseMobileAdsSectionPm(
    settingsObservable: Observable<Settings>,
) : SugaredPresentationModel(), MobileAdsSectionPm {

    /**
     * Starts empty. It is a list, but the update in performCreate keeps it free of duplicates.
     */
    protected val adsState = PresentationModel.State<List<CarouselAd>>(emptyList())
    private val adLoadAction = PresentationModel.Action<CarouselAd>()
    private val clearAction = PresentationModel.Action<Unit>()

    override val retryAction: PresentationModel.Action<CarouselAd>
        get() = adLoadAction

    override val dismissAction: PresentationModel.Action<Unit>
        get() = clearAction

    /**
     * Wrapping in Optional lets a Settings without advertisingSettings pass through as an empty
     * value instead of null.
     */
    protected val uiDataState =
        settingsObservable.toState { settings ->
            java.util.Optional.ofNullable(
                settings.advertisingSettings,
            )
        }

    /**
     * Padding ids are passed unchanged to whichever item is built.
     */
    protected fun buildUiData(
        carouselAds: List<CarouselAd>?,
        carouselIntervalSec: Int?,
        yandexAds: List<CarouselAd>?,
        screenCode: String?,
        topPaddingId: Int? = null,
        bottomPaddingId: Int? = null,
    ): List<MobileAdsSectionPm.UiData> {
        // Drops ads with a null type or listed in yandexAds (the failed ones). An empty result becomes null, so the
        // next branch is tried.
        val shownAds = carouselAds
            ?.filter { it.type != null }
            ?.filter { yandexAds?.contains(it) != true }
            ?.takeIf { it.isNotEmpty() }
        // The carousel takes priority: screenCode is used only when no showable carousel ad is
        // left.
        return when {
            shownAds != null -> {
                // A null interval defaults to 3 seconds, so null gives 3000 ms and 5 gives 5000
                // ms.
                val intervalMs = TimeUnit.SECONDS.toMillis(
                    (carouselIntervalSec ?: 3).toLong(),
                )
                listOf(
                    MobileAdsSectionPm.CarouselUiData(
                        ads = shownAds,
                        intervalMs = intervalMs,
                        topPaddingId = topPaddingId,
                        bottomPaddingId = bottomPaddingId,
                    ),
                )
            }

            // Example: carouselAds [A with null type, B], yandexAds [B] and screenCode "x" leave
            // no carousel ads, so one YandexUiData with adUnitId "x" is returned.
            screenCode != null -> {
                listOf(
                    MobileAdsSectionPm.YandexUiData(
                        adUnitId = screenCode,
                        topPaddingId = topPaddingId,
                        bottomPaddingId = bottomPaddingId,
                    ),
                )
            }

            else -> emptyList()
        }
    }

    override fun performCreate() {
        super.performCreate()
        // toMutableSet keeps insertion order and ignores an ad already present by equals, so
        // sending the same ad twice leaves the list unchanged.
        untilDestroy(retryAction.observable) { ad ->
            adsState.value.toMutableSet().also {
                it.add(ad)
            }.toList().apply {
                acceptValue(adsState, this)
            }
        }
        // Any emission clears all collected ads.
        untilDestroy(dismissAction.observable) {
            acceptValue(adsState, emptyList<CarouselAd>())
        }
    }

    companion object
}
