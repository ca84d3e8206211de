/*
 * Forwards each shown-state change to the native ad's onViewShownChanged.
 */
package ru.elsator

internal class ViewShownReference(val receiver: NativeAdImpl): (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) = with(receiver) {
        onViewShownChanged(isShown)
    }
}
