/*
 * Forwards mediation ad callbacks to the SDK's event reporter, tagging each with one AdData2 built
 * at construction. Load, click and impression go out as typed events on the mediator's event list,
 * close sends the ad info, and finalize reports a failure with no error.
 */
package ru.elsator

import ru.elsator.mediation.MediationAdListener

internal open class MediationAdListenerImpl(
    mediator: MediatorInfo,
    adRequest: AdConfig,
    waterfallId: Int?,
    extra: String
) : MediationAdListener {

    /**
     * Fills in waterfall id 1 and the fixed extra string.
     */
    constructor(mediator: MediatorInfo, adRequest: AdConfig) : this(mediator, adRequest, 1, "null_null")

    private val reporter: AdEventReporter = ServiceLocator.getSdk().get<AdEventReporter>()
    private val network: ListTriple = mediator.events
    /**
     * Id joins mediator key, creation time in milliseconds and waterfall id; a null waterfall id
     * prints as "null" in the id while priority falls back to 0.
     */
    val adData: AdData2 = AdData2(
        id = "${mediator.mediatorKey}_${System.currentTimeMillis()}_${waterfallId}",
        adType = adRequest.formatName(),
        priority = waterfallId ?: 0,
        source = mediator.mediatorKey,
        extra = extra
    )

    fun finalize() {
        reporter.reportFailure(network, adData, null)
    }

    override val id: String
        get() = adData.id

    override fun setBid(bid: String) {
        // Only the first bid is kept; later calls leave the token unchanged.
        if (adData.token == null) {
            adData.token = bid
        }
    }

    override fun onAdLoaded() {
        reporter.dispatchEvent(
            events = network,
            eventType = EventType.LOAD,
            info = adData
        )
    }

    override fun onAdClicked() {
        reporter.dispatchEvent(
            events = network,
            eventType = EventType.CLICK,
            info = adData
        )
    }

    override fun onImpression() {
        reporter.dispatchEvent(
            events = network,
            eventType = EventType.IMPRESSION,
            info = adData
        )
    }

    override fun onCloseAd() {
        reporter.sendAdInfo(adData)
    }
}
