package ru.elsator

/**
 * Reports the banner's impression when its page announces it after setup: to the listener and as
 * the impression event.
 */
internal class DeferredAdAction(private val banner: BannerAdImpl) : () -> Unit {
    override fun invoke() {
        banner.listenerProvider()?.onImpression(null)
        banner.eventSender.dispatchEvent(banner.events, EventType.IMPRESSION, banner.info)
    }
}
