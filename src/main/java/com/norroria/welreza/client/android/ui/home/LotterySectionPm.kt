/*
 * Presentation model behind the lottery bottom sheet. It reports analytics when the sheet opens
 * and when confirm is tapped, and turns each throttled confirm tap into an openUrlCommand carrying
 * the fixed lottery URL.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.home.StaticSections

class LotterySectionPm(
    staticSectionsObservable: Observable<StaticSections>,
    private val analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
) : SugaredPresentationModel() {

    val clickAction: Action<Unit> = Action<Unit>().handledBy { subscribeToClicks(it) }

    private val sectionsState: State<StaticSections> = staticSectionsObservable.toState { it }
    val urlCommand = Command<String>()
    val bannerState = staticSectionsObservable.toState { mapToStateUi(stringProvider, it) }

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        clickAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    "Вкладка \"Главная\"",
                    "баннер \"Лотерея\"",
                    "тап"
                )
            }
    }


    private fun subscribeToClicks(observer: Observable<Unit>): Disposable = observer
        .throttleUi()
        .filter { hasLotterySection(sectionsState.valueOrNull) }
        .map { sectionsState.value.lotterySection!!.url }
        .subscribe { acceptValue(urlCommand, it) }

    private fun hasLotterySection(sections: StaticSections?) = sections?.lotterySection?.url != null

    private fun mapToStateUi(stringProvider: StringProvider, entity: StaticSections): BannerSectionDelegate.BannerSectionStateUi {
        val section: StaticSections.LotterySection? = entity.lotterySection
        // Example: a section with a null title and subtitle "x" yields ContentStateUi with the
        // default lottery string, "x" and the banner image. No section yields NoContentStateUi.
        return when {
            section == null -> BannerSectionDelegate.NoContentStateUi
            section.subtitle == null -> BannerSectionDelegate.NoSubtitleContentStateUi(
                section.title ?: stringProvider.getString(R.string.feature_home_lottery),
                lotteryBanner
            )
            else -> BannerSectionDelegate.ContentStateUi(
                section.title ?: stringProvider.getString(R.string.feature_home_lottery),
                section.subtitle!!,
                lotteryBanner
            )
        }
    }

    private companion object {

        /**
         * Shared by both content states, so every banner uses the same drawable.
         */
        private val lotteryBanner = BannerSectionDelegate.Banner(
            imageResource = R.drawable.lottery
        )
    }
}
