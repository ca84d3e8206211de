/*
 * Records a native impression by dispatching the IMPRESSION event, notifying the listener, then
 * clearing shownTracker.
 */
package ru.elsator

class NativeImpressionAction(private val nativeAd: NativeAdImpl): () -> Unit {
    override fun invoke() {
        nativeAd.eventSender.dispatchEvent(nativeAd.events, EventType.IMPRESSION, nativeAd.info)
        nativeAd.adEventListener?.onImpression(null)
        nativeAd.shownTracker = null
    }
}
