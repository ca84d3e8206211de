/*
 * Defines each analytics event as a subtype that carries its event name and a parameter map, which
 * Analytics.track reads. Most screen and step events carry a single Scenario entry,
 * ClickSendTransfer carries a Type entry, and ViewScreenMain carries none.
 */
package ru.welreza.android.rptransfer.analytics

import java.util.UUID

sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>,
) {
    /**
     * The object is named ViewScreenMain, but the event name it sends is ViewScreenTransfers.
     */
    data object ViewScreenMain : AnalyticsEvent("ViewScreenTransfers", mapOf())

    data class ViewScreenRecipient(
        val scenario: Scenario
    ) : AnalyticsEvent("ViewScreenRecipient", mapOf("Scenario" to scenario.value))

    data class ViewScreenRecipientInfo(
        val scenario: Scenario
    ) : AnalyticsEvent("ViewScreenRecipientInfo", mapOf("Scenario" to scenario.value))

    data class ViewScreenSenderInfo(
        val scenario: Scenario
    ) : AnalyticsEvent("ViewScreenSenderInfo", mapOf("Scenario" to scenario.value))

    data class ViewScreenGosuslugi(
        val scenario: Scenario
    ) : AnalyticsEvent("ViewScreenGosuslugi", mapOf("Scenario" to scenario.value))

    data class ViewScreenEnterAmount(
        val scenario: Scenario
    ) : AnalyticsEvent("ViewScreenEnterAmount", mapOf("Scenario" to scenario.value))

    data class NextEnterRecipientInfoSuccess(
        val scenario: Scenario
    ) : AnalyticsEvent("NextEnterRecipientInfoSuccess", mapOf("Scenario" to scenario.value))

    data class PayScreenBlankSuccess(
        val scenario: Scenario
    ) : AnalyticsEvent("PayScreenBlankSuccess", mapOf("Scenario" to scenario.value))

    data class TransferPaymentSuccess(
        val scenario: Scenario
    ) : AnalyticsEvent("TransferPaymentSuccess", mapOf("Scenario" to scenario.value))

    data class GoToUnistream(
        val scenario: Scenario
    ) : AnalyticsEvent("GoToUnistream", mapOf("Scenario" to scenario.value))

    data class ClickSendTransfer(
        val type: Type
    ) : AnalyticsEvent("ClickSendTransfer", mapOf("Type" to type.value))

    /**
     * mapOf keeps insertion order, so text is the first entry and the only one that
     * Analytics.track forwards.
     */
    data class CustomPaymentTracking(
        val text: String,
        val session: UUID,
    ) : AnalyticsEvent(
        "CustomPaymentTracking",
        mapOf(
            "text" to text,
            "session" to session.toString()
        )
    )
}
