/*
 * Presentation model for the social networks section, where one buttonAction feeds two separately
 * throttled streams. buttonCommand maps each tapped ButtonType to the page address for the view to
 * open. The subscription made in performCreate reports the same taps to analytics under
 * analyticsLocation.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleClicks

class SocialNetworksPm(
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String
) : SugaredPresentationModel() {

    /**
     * The view pushes the tapped ButtonType here, and both streams below read it from observable.
     */
    val buttonAction = Action<ButtonType>()
    /**
     * throttleClicks drops rapid repeated taps before a URL is emitted.
     */
    val buttonCommand = buttonAction
        .observable
        .throttleClicks()
        .toCommand { type -> getButtonUrl(type) }

    private fun getButtonUrl(type: ButtonType): String {
        // The when is exhaustive over the enum, so a new ButtonType will not compile until it gets
        // a URL here and a label in trackButtonClick.
        return when (type) {
            ButtonType.VK -> "https://vk.com/example_company"
            ButtonType.OK -> "https://ok.ru/group/1234567890"
            ButtonType.TG -> "https://t.me/example_company"
        }
    }

    private fun subscribeToButtons() {
        buttonAction
            .observable
            .throttleClicks()
            .untilDestroy(::trackButtonClick)
    }

    private fun trackButtonClick(type: ButtonType) {
        val baseLabel = "Соцсети."
        var label: String
        when (type) {
            ButtonType.VK -> label = "$baseLabel кнопка \"ВКонтакте\""
            ButtonType.OK -> label = "$baseLabel кнопка \"Одноклассники\""
            ButtonType.TG -> label = "$baseLabel кнопка \"Telegram\""
        }

        // Each report pairs the injected location with the per-button label and a fixed action
        // string.
        analyticsManager.reportTimedEvent(
            analyticsLocation, label, "тап"
        )
    }

    override fun performCreate() {
        super.performCreate()
        subscribeToButtons()
    }

    enum class ButtonType {
        VK, OK, TG
    }
}
