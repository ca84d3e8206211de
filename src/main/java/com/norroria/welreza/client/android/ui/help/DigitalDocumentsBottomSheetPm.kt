/*
 * Presentation model for the claims bottom sheet that turns taps into navigation commands and
 * reports analytics for them. A create tap emits openClaimsSiteCommand carrying CLAIMS_SITE_URL,
 * and a my-claims tap emits myClaimsCommand, each after throttleFirstMillis. screenOpenedAction
 * only feeds analytics. bindTracking subscribes to the same actions a second time and reports
 * timed events under one screen name.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleFirstMillis

class DigitalDocumentsBottomSheetPm(
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    val screenOpenedAction = Action<Unit>()
    val createClaimAction = handledBy(Action<Unit>()) { observable ->
        observable.throttleFirstMillis().subscribe {
            acceptValue(openClaimsSiteCommand, CLAIMS_SITE_URL)
        }
    }
    val myClaimsAction = handledBy(Action<Unit>()) { observable ->
        observable.throttleFirstMillis().subscribe {
            acceptUnit(myClaimsCommand)
        }
    }
    val myClaimsCommand = Command<Unit>()
    val openClaimsSiteCommand = Command<String>()

    override fun performCreate() {
        super.performCreate()
        // Tracking is bound only after the base performCreate runs.
        bindTracking()
    }

    private fun bindTracking() {
        // Unlike the two taps, the open event is not throttled, because the sheet sends it only on
        // first creation.
        untilDestroy(screenOpenedAction.observable) { trackScreenOpened() }
        untilDestroy(createClaimAction.observable.throttleFirstMillis()) { trackCreateClaimTap() }
        untilDestroy(myClaimsAction.observable.throttleFirstMillis()) { trackMyClaimsTap() }
    }

    private fun trackScreenOpened() {
        analyticsManager.reportTimedEvent(
            "Диалог электронных обращений",
            "self",
            "открытие_экрана"
        )
    }

    private fun trackCreateClaimTap() {
        analyticsManager.reportTimedEvent(
            "Диалог электронных обращений",
            "кнопка \"Создать новое\"",
            "тап"
        )
    }

    private fun trackMyClaimsTap() {
        analyticsManager.reportTimedEvent(
            "Диалог электронных обращений",
            "кнопка \"Мои обращения\"",
            "тап"
        )
    }

    /**
     * The URL carries fixed utm query parameters naming the mobile app, the help section and the
     * claims campaign.
     */
    private companion object {
        private const val CLAIMS_SITE_URL = "https://www.claims-portal.example/claim" +
            "?utm_source=mobileapp&utm_medium=help&utm_campaign=claims"
    }
}
