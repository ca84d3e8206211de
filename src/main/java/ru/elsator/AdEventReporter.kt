/*
 * Reports ad lifecycle events to analytics. dispatchEvent takes the pending string list for a
 * load, impression or click from a ListTriple and clears that slot. It then starts an
 * ImpressionsReportAction for that list on an IO coroutine, and sends an in-app analytics event
 * and, for ElsatorAd only, a tracking event. reportFailure later reads the same slots to work out
 * why an impression failed. The SDK must already be initialized when an instance is constructed,
 * because eventStore is fetched from ServiceLocator.
 */
package ru.elsator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AdEventReporter {
        /**
         * Reports an AdCloseEvent copied field by field from info.
         */
        fun sendAdInfo(info: AdData2) {
            Analytics2.reportEvent(
                AdCloseEvent(
                    info.adType,
                    info.priority,
                    info.source,
                    info.extra,
                    info.id,
                    info.token
                )
            )
        }

        /**
         * The reason is chosen in order. An explicit adData wins. Otherwise a still-pending load
         * list in the first slot gives NOT_STARTED, and a still-pending impression list in the
         * second slot gives UNKNOWN_REASON. If both slots are null, nothing is reported. For
         * example, after LOAD was dispatched but IMPRESSION was not, first is null and second is
         * not, so UNKNOWN_REASON is sent.
         */
        fun reportFailure(events: ListTriple, ad: AdData2, adData: AdData?) {
            (adData ?: if (events.first != null) AdData.NOT_STARTED else {
                if (events.second != null) AdData.UNKNOWN_REASON else null
            }).run {
                if (this != null) {
                    Analytics2.reportEvent(
                        ImpressionErrorEvent(
                            ad.adType,
                            ad.source,
                            ad.id, ad.priority,
                            this
                        )
                    )

                }
            }
        }

    /**
     * Resolved when the reporter is constructed; getSdk throws if the SDK has not been initialized
     * yet.
     */
    val eventStore = ServiceLocator.getSdk().get<ColorSource>() as ApiHolder
    /**
     * This class never cancels the coroutines it launches on this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Each event list is taken and cleared, so repeated load, show or click calls on the same
     * ListTriple report only once.
     */
    fun dispatchEvent(events: ListTriple, eventType: EventType, info: AdData2) {
        (when (eventType) {
            EventType.LOAD -> {
                events.first.also {
                    events.first = null
                }
            }
            EventType.IMPRESSION -> {
                events.second.also {
                    events.second = null
                }
            }

            EventType.CLICK -> {
                events.third.also {
                    events.third = null
                }
            }
        })?.let { store ->
            scope.launch {
                @Suppress("UNCHECKED_CAST")
                ImpressionsReportAction(this@AdEventReporter, store as List<String>, info, eventType).report()
            }
            // Sent on the caller's thread without waiting for the report launched above.
            sendAnalytics(action = when(eventType){
                EventType.LOAD -> "load"
                EventType.IMPRESSION -> "show"
                EventType.CLICK -> "click"
            }, info = info)
            // Metrics label impressions "view", where the analytics event uses "show".
            sendMetrics(event=eventType, action = when(eventType){
                EventType.LOAD -> "load"
                EventType.IMPRESSION -> "view"
                EventType.CLICK -> "click"
            }, info = info)
        }
    }

    
    private fun sendAnalytics(action: String, info: AdData2) =
        Analytics2.reportEvent(
            InAppAdEvent(
                action = action,
                adType = info.adType,
                priority = info.priority,
                mediator = info.source,
                info = info.extra,
                id = info.id,
                paymentType = info.token
            )
        )

    private fun sendMetrics(event: EventType, action: String, info: AdData2) {
        // Only ElsatorAd gets tracking metrics. Other sources get just the in-app analytics
        // event.
        if (info !is ElsatorAd) return

        // Each tracking event pairs the action with a second label: load with init, view with
        // impression, click with link.
        Analytics2.reportEvent(
            AdTrackingEvent(
                componentName = info.adType.toDisplayType(),
                bu_event = action,
                bu_event_action = when (event) {
                    EventType.LOAD -> "init"
                    EventType.IMPRESSION -> "impression"
                    EventType.CLICK -> "link"
                },
                info
            )
        )
    }

}
