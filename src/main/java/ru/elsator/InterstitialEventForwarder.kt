/*
 * Turns the interstitial engine's callbacks into calls on the owner's listener and into tracking
 * events tied to the owner's info.
 */
package ru.elsator

import ru.elsator.ads.error.AdError
import ru.elsator.ads.interstitial.InterstitialAdEventListener

internal class InterstitialEventForwarder(val owner: InterstitialAdImpl) : AdListener {
    override fun onAdReady() {

    }

    override fun onAdClosed() {
        owner.adEventListener?.onAdClicked()
        owner.eventSender.dispatchEvent(owner.events, EventType.CLICK, owner.info)
    }

    override fun onAdStarted() {
        owner.eventSender.sendAdInfo(owner.info)
    }

    /**
     * Completion counts as the impression: the listener gets null impression data and an
     * IMPRESSION event is dispatched.
     */
    override fun onAdCompleted() {
        owner.adEventListener?.onImpression(null)
        owner.eventSender.dispatchEvent(owner.events, EventType.IMPRESSION, owner.info)
    }

    override fun onAdShown() {
        owner.adEventListener?.onAdShown()
        owner.eventSender.dispatchEvent(owner.events, EventType.LOAD, owner.info)
    }

    /**
     * Stores the result and clears the ad, so later show calls do nothing, then reports the
     * dismissal.
     */
    override fun onAdEvent(adData: AdData) {
        owner.result = adData
        owner.interstitialAd = null
        owner.adEventListener?.onAdDismissed()
    }

    /**
     * Errors go only to the listener, and no tracking event is dispatched.
     */
    override fun onAdError(error: AdError.InternalError) {
        owner.adEventListener?.onAdFailed(error)
    }

    override fun onAdListLoaded(events: List<*>) {
        owner.sendEvents(events)
    }
}
