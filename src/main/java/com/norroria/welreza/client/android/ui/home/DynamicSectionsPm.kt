/*
 * Maps the incoming list of DynamicSection into UiData for DynamicSectionDelegate and turns taps
 * into commands and analytics events. A tap on a link goes through linkAction to urlCommand as its
 * url. If the link carries an analytic target, the same tap is also reported to analytics. A
 * banner tap goes through bannerAction: its weblink is emitted on urlCommand, or else its deeplink
 * on routeCommand, and the tap is reported with the banner's own target. The analytics
 * subscriptions are made in performCreate and last until destroy.
 */
package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.home.Banner
import ru.welreza.entities.home.DynamicSection

import com.norroria.welreza.client.android.R

class DynamicSectionsPm(
    dynamicSectionsObservable: Observable<List<DynamicSection>>,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    /**
     * Pairs a mapped section with the order value taken from the source. No sorting is done here.
     */
    data class UiData(
        val order: Int,
        val section: DynamicSectionDelegate.UiData
    )

    /**
     * url is what urlCommand emits. A null analyticTarget stops the analytics event for that tap.
     */
    data class Link(
        val url: String,
        val analyticTarget: String?
    )

    val linkAction = Action<Link>()
    /**
     * If both links of a banner are null, the tap produces no command, but the subscription in
     * bindAnalytic still reports it.
     */
    val bannerAction = Action<Banner>().handledBy { bannerObservable ->
        bannerObservable.throttleUi().subscribe { banner ->
            val weblink = banner.weblink
            val deeplink = banner.deeplink
            // A web link takes precedence over an in-app route
            if (weblink != null) {
                acceptValue(urlCommand, weblink)
            } else if (deeplink != null) {
                acceptValue(routeCommand, deeplink)
            }
        }
    }

    /**
     * Every emission of the source list is remapped as a whole, keeping the list's own order.
     */
    val state = dynamicSectionsObservable
        .map { it.toUiData() }
        .toState { it!! }

    val urlCommand = linkAction
        .observable
        .throttleUi()
        .toCommand { it.url }

    /**
     * Only bannerAction fills this command, and only with a banner's deeplink.
     */
    val routeCommand = Command<String>()

    override fun performCreate() {
        super.performCreate()
        bindAnalytic()
    }

    private fun bindAnalytic() {
        linkAction
            .observable
            .throttleUi()
            .filter { it.analyticTarget != null }
            .untilDestroy {
                // The !! holds because the filter above drops links whose target is null.
                analyticsManager.reportTimedEvent(
                    "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u0413\u043b\u0430\u0432\u043d\u0430\u044f\"",
                    it.analyticTarget!!,
                    "\u0442\u0430\u043f"
                )
            }
        bannerAction
            .observable
            .throttleUi()
            .untilDestroy {
                // Banner taps are not filtered and are reported with bannerAnalyticsTarget
                // directly.
                analyticsManager.reportTimedEvent(
                    "\u0412\u043a\u043b\u0430\u0434\u043a\u0430 \"\u0413\u043b\u0430\u0432\u043d\u0430\u044f\"",
                    it.bannerAnalyticsTarget,
                    "\u0442\u0430\u043f"
                )
            }
    }

    private fun List<DynamicSection>.toUiData(): List<UiData> {
        return map { UiData(it.order, it.toUiData()) }
    }

    companion object {
        private fun DynamicSection.toUiData(): DynamicSectionDelegate.UiData {
            // A null allButtonLink produces no Link, so the delegate hides the all button for that
            // section.
            return DynamicSectionDelegate.UiData(
                title,
                subtitle,
                allButtonLink?. let { Link(it, allButtonAnalyticTarget) },
                banners.map {
                    // extraPadding is null when the section has exactly one banner and the 16dp
                    // dimension id otherwise. For example, a single banner gets null, while each
                    // of three banners gets R.dimen.spacebar_16dp.
                    DynamicSectionBannerSliderAdapter.UiData(
                        it,
                        extraPadding = if (banners.size == 1) null else R.dimen.spacebar_16dp
                    )
                }
            )
        }
    }
}
