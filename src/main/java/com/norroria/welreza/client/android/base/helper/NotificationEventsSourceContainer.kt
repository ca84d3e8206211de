/*
 * Keeps one event source per notification event subtype and routes each sent event to the source
 * for its type. Callers subscribe through the getters and publish through sendEvent. As a
 * singleton, it has all of them share the same eight sources. An event of a subtype not matched
 * below has no source.
 */
package com.norroria.welreza.client.android.base.helper

import com.norroria.welreza.client.android.base.event.notification.NotificationEvents

import javax.inject.Singleton

@Singleton
class NotificationEventsSourceContainer {

    private val barcodeSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val chatRateSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val chatMessageSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val freeTextSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val deepLinkPushSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val openWebViewSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val freeTextExternalLinkSource: BaseEventSource<NotificationEvents> = BaseEventSource()
    private val attestSource: BaseEventSource<NotificationEvents> = BaseEventSource()

    /**
     * Matching uses is, so a subclass of a listed event goes to that event's source; any other
     * event maps to null.
     */
    private fun getEventSourceByEvent(notificationEvent: NotificationEvents): BaseEventSource<NotificationEvents>? {
        return when (notificationEvent) {
            is NotificationEvents.BarcodeEvent -> barcodeSource
            is NotificationEvents.ChatRateEvent -> chatRateSource
            is NotificationEvents.ChatMessageEvent -> chatMessageSource
            is NotificationEvents.FreeTextEvent -> freeTextSource
            is NotificationEvents.DeepLinkPushEvent -> deepLinkPushSource
            is NotificationEvents.OpenWebViewEvent -> openWebViewSource
            is NotificationEvents.FreeTextExternalLinkEvent -> freeTextExternalLinkSource
            is NotificationEvents.AttestEvent -> attestSource
            else -> null
        }
    }

    fun sendEvent(notificationEvent: NotificationEvents) {
        // Events without a source are dropped without error.
        getEventSourceByEvent(notificationEvent)?.emit(notificationEvent)
    }

    /**
     * Each getter returns the same instance on every call, so subscribers and sendEvent share it.
     */
    fun getAttestSource(): BaseEventSource<NotificationEvents> = attestSource

    fun getBarcodeSource(): BaseEventSource<NotificationEvents> = barcodeSource

    fun getChatMessageSource(): BaseEventSource<NotificationEvents> = chatMessageSource

    fun getChatRateSource(): BaseEventSource<NotificationEvents> = chatRateSource

    fun getDeepLinkPushSource(): BaseEventSource<NotificationEvents> = deepLinkPushSource

    fun getFreeTextSource(): BaseEventSource<NotificationEvents> = freeTextSource

    fun getFreeTextExternalLinkSource(): BaseEventSource<NotificationEvents> = freeTextExternalLinkSource

    fun getOpenWebViewSource(): BaseEventSource<NotificationEvents> = openWebViewSource

    /**
     * Null for an event type with no source, otherwise whether that type's source has observers.
     */
    fun getEventFlag(notificationEvent: NotificationEvents): Boolean? =
        getEventSourceByEvent(notificationEvent)?.hasObservers()
}
