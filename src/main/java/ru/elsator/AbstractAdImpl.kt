package ru.elsator

import kotlinx.coroutines.launch
import ru.elsator.ads.common.BaseAd

/**
 * Реклама - по сути это крупное состояние с действиями над состоянием.
 */
internal abstract class AbstractAdImpl(
    val info: ElsatorAd,
    val events: ListTriple,
) : BaseAd(id = info.id) {

    var result: AdData? = null

    var shown: Boolean = false

    /**
     * Looked up at construction, so the SDK container must be set up before any ad is created.
     */
    val eventSender: AdEventReporter = ServiceLocator.getSdk().get(AdEventReporter::class)

    /**
     * Send ad events to server
     */
    fun sendEvents(events: List<*>) {
        eventSender.scope.launch { eventSender.loadAds(events.map { it.toString() }) }
    }

    /**
     * Runs on the finalizer thread when the ad is collected; result may still be null.
     */
    protected fun finalize() {
        eventSender.reportFailure(events = events, ad = info, adData = result)
    }
}
