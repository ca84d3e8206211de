/*
 * Notifies the provided banner listener, if there is one, of an impression, and dispatches an
 * impression event.
 */
package ru.elsator

internal class ImpressionTracker(val owner: BannerAdImpl) : () -> Unit {
    override fun invoke() {
        owner.listenerProvider.invoke()?.onImpression(null)
        owner.eventSender.dispatchEvent(owner.events, EventType.IMPRESSION, owner.info)
    }
}
