/*
 * Presentation model for the FAQ section: it exposes a fixed state of four slider cards and turns
 * view clicks into commands and analytics events. Clicks arrive through allClickAction and
 * sliderClickAction, pass through throttleUi and become commands. The all button's command always
 * carries SUPPORT_URL, and a slider's command carries the tapped card's url. In performCreate, the
 * same streams are observed again to report a timed analytics event per tap at analyticsLocation,
 * with toSliderTitle mapping slider urls back to event names.
 */
package com.norroria.welreza.client.android.ui.help

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.help.FaqSliderAdapter.Item
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi

class FaqPm(
    stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String
) : SugaredPresentationModel() {

    /**
     * Titles are read from stringProvider once, at construction, and never refreshed; each url
     * here must equal one compared in toSliderTitle or its tap is logged under the fallback name.
     */
    val state = State(FaqDelegate.FaqRootItem(
        items = listOf(
            Item(
                title = stringProvider.getString(R.string.help_faq_slider_1_title),
                background = R.drawable.help_faq_slider_1_bg,
                url = "https://www.support-portal.example/support/popular-questions/tracking/products-location?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq"
            ),
            Item(
                title = stringProvider.getString(R.string.help_faq_slider_2_title),
                background = R.drawable.help_faq_slider_2_bg,
                url = "https://www.support-portal.example/support/claims/damages-return?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq"
            ),
            Item(
                title = stringProvider.getString(R.string.help_faq_slider_3_title),
                background = R.drawable.help_faq_slider_3_bg,
                url = "https://www.support-portal.example/support/post-rules/inventory-investment?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq"
            ),
            Item(
                title = stringProvider.getString(R.string.help_faq_slider_4_title),
                background = R.drawable.help_faq_slider_4_bg,
                url = "https://www.support-portal.example/support/no-mail-exchange?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq"
            )
        )
    ))

    val allClickAction = Action<Unit>()
    val sliderClickAction = Action<String>()

    val sliderClickCommand = sliderClickAction.observable.throttleUi().toCommand()
    /**
     * Each all-button click becomes a command whose value is SUPPORT_URL, so the view opens that
     * page without holding the address itself.
     */
    val allClickCommand =
        allClickAction.observable.throttleUi().toCommand { SUPPORT_URL }

    override fun performCreate() {
        super.performCreate()
        // A second subscription to the same action reports analytics independently of the command
        // and is disposed when the model is destroyed.
        allClickAction
            .observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    ALL_CLICK_LOG,
                    TAP_LOG
                )
            }

        // Analytics follows the command rather than the action, so a slider tap is logged only for
        // values the command emits; for example, the second card's url maps to
        // COMPENSATION_CLICK_LOG.
        sliderClickCommand
            .observable
            .throttleUi()
            .map(::toSliderTitle)
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    it,
                    TAP_LOG
                )
            }
    }

    // Maps a slider url to its analytics event name
    private fun toSliderTitle(url: String) =
        when (url) {
            "https://www.support-portal.example/support/popular-questions/tracking/products-location?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq" -> TRACK_CLICK_LOG
            "https://www.support-portal.example/support/claims/damages-return?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq" -> COMPENSATION_CLICK_LOG
            "https://www.support-portal.example/support/post-rules/inventory-investment?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq" -> DESCRIPTION_CLICK_LOG
            else -> LIMITATION_CLICK_LOG
        }

    /**
     * TAP_LOG is passed as the last argument of every reportTimedEvent call, and toSliderTitle
     * sends any url it does not match, including the fourth card's, to LIMITATION_CLICK_LOG.
     */
    companion object {
        private const val ALL_CLICK_LOG = "Частые вопросы. кнопка \"Все\""
        private const val LIMITATION_CLICK_LOG = "Частые вопросы. кнопка \"Ограничение почтового обмена\""
        private const val DESCRIPTION_CLICK_LOG = "Частые вопросы. кнопка \"Опись вложения\""
        private const val COMPENSATION_CLICK_LOG = "Частые вопросы. кнопка \"Возмещение ущерба\""
        private const val TRACK_CLICK_LOG = "Частые вопросы. кнопка \"Где моя посылка\""
        private const val TAP_LOG = "тап"
        private const val SUPPORT_URL = "https://www.support-portal.example/support?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=faq"
    }
}
