/*
 * Drives a confirmation screen that has two banners and close buttons. The screen feeds user
 * clicks into four actions. The two banner actions are merged, throttled and mapped to fixed web
 * addresses that leave through urlCommand, while closeAction is throttled into closeCommand. Once
 * performCreate has run, the opened action and both banner actions are also reported to analytics
 * as timed events with fixed labels.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.successfulrpocreation

import io.reactivex.Observable
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class SuccessfulRpoCreationPm(private val analyticsManager: AnalyticsManager) :
    ScreenPresentationModel() {

    val openedAction = Action<Unit>()
    val packageBannerAction = Action<Unit>()
    val giftBannerAction = Action<Unit>()
    val closeAction = Action<Unit>()

    /**
     * Banner clicks are throttled here and also throttled separately in subscribeActions, so the
     * URL path and the analytics path each apply their own throttle to the same clicks.
     */
    val urlCommand = Observable.merge(
        packageBannerAction.observable.map(::packageBannerUrl),
        giftBannerAction.observable.map(::giftBannerUrl)
    ).throttleUi().toCommand()
    val closeCommand = closeAction.observable.throttleUi().toCommand()

    /**
     * The Unit parameter exists only so that the function reference fits Observable.map.
     */
    private fun packageBannerUrl(unit: Unit): String {
        return "https://shop.example/catalog/Upakovka?pageNumber=1"
    }

    private fun giftBannerUrl(unit: Unit): String {
        return "https://promo.example/?what_id=674da44635783f878d10483d&utm_source=prf&utm_medium=cpc&utm_campaign=05.09_SpecialOffers|s|prf|m|cpc|pl|in_app_page|cr|image_by_partner"
    }

    private fun subscribeActions() {
        // untilDestroy ties each subscription to the model's lifetime; unlike banner clicks,
        // opened events are logged without throttling.
        openedAction.observable.untilDestroy(::logScreenOpened)
        packageBannerAction.observable.throttleUi().untilDestroy(::logPackageBannerClick)
        giftBannerAction.observable.throttleUi().untilDestroy(::logGiftBannerClick)
    }

    /**
     * All three logging functions pass the same first argument, a screen label, and differ only in
     * the second and third arguments.
     */
    private fun logScreenOpened(unit: Unit) =
        analyticsManager.reportTimedEvent(
            "\u042d\u043a\u0440\u0430\u043d \"\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0437\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435!\"",
            "self",
            "\u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0435_\u044d\u043a\u0440\u0430\u043d\u0430"
        )

    private fun logPackageBannerClick(unit: Unit) =
        analyticsManager.reportTimedEvent(
            "\u042d\u043a\u0440\u0430\u043d \"\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0437\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435!\"",
            "\u0431\u0430\u043d\u043d\u0435\u0440 \"\u041d\u0435 \u0438\u0449\u0438\u0442\u0435 \u0443\u043f\u0430\u043a\u043e\u0432\u043a\u0443\"",
            "\u0442\u0430\u043f"
        )

    private fun logGiftBannerClick(unit: Unit) =
        analyticsManager.reportTimedEvent(
            "\u042d\u043a\u0440\u0430\u043d \"\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0437\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435!\"",
            "\u0431\u0430\u043d\u043d\u0435\u0440 \"\u0412\u0430\u0448 \u043f\u043e\u0434\u0430\u0440\u043e\u043a\"",
            "\u0442\u0430\u043f"
        )

    // Lifecycle hook of the presentation model: subscribes the analytics handlers.
    override fun performCreate() {
        super.performCreate()
        subscribeActions()
    }

    companion object

}
