/*
 * Defines a closed set of notification event types, each holding the payload for one kind of
 * notification. Because the class is sealed, a when over it can be checked for exhaustiveness, and
 * Serializable lets the events be written with Java serialization.
 */
package com.norroria.welreza.client.android.base.event.notification

import java.io.Serializable

sealed class NotificationEvents: Serializable {

    data class FreeTextEvent(val title: String, val text: String, val time: Long) : NotificationEvents()
    data class RpoAutoAddedEzpEvent(val barcode: String) : NotificationEvents()
    data class SendEzpErrorEvent(val letterId: String) : NotificationEvents()

    data class CustomsPaymentRequiredEvent(val barcode: String) : NotificationEvents()
    data class CustomsPaymentReceivedEvent(val barcode: String) : NotificationEvents()

    /**
     * campaignName and pbPushMessageId are nullable here and in the next two events, so these
     * link-style events may have neither.
     */
    data class FreeTextExternalLinkEvent(val title: String, val text: String, val time: Long, val externalLink: String, val campaignName: String?, val pbPushMessageId: String?) : NotificationEvents()
    data class OpenWebViewEvent(val title: String, val text: String, val time: Long, val screenTitle: String, val url: String, val campaignName: String?, val pbPushMessageId: String?) : NotificationEvents()
    data class DeepLinkPushEvent(val title: String, val text: String, val time: Long, val screenTitle: String, val deepLinkUrl: String, val campaignName: String?, val pbPushMessageId: String?) : NotificationEvents()
    data class EMSBookingEvent(val title: String, val text: String, val id: String) : NotificationEvents()
    data class ChatRateEvent(val title: String, val text: String, val id: String) : NotificationEvents()
    /**
     * A singleton that carries no payload.
     */
    object ChatMessageEvent : NotificationEvents()

    /**
     * This is a plain class rather than a data class, so two instances with equal fields are not
     * equal and get no generated toString or copy.
     */
    class AttestEvent(val pushNonce: String, val pushCode: String) : NotificationEvents()

    /**
     * Abstract base that holds the shared barcode field; a single BarcodeEvent branch matches all
     * three subclasses below.
     */
    abstract class BarcodeEvent(val barcode: String) : NotificationEvents()
    class TrackedItemStatusEvent(barcode: String) : BarcodeEvent(barcode)
    class DeliveryEvaluationEvent(barcode: String) : BarcodeEvent(barcode)
    class DeliveryOrderingEvent(barcode: String) : BarcodeEvent(barcode)
}
