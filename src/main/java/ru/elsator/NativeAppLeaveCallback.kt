/*
 * Adapts a Boolean callback to a nullable native-ad listener, sending each flag value to one of
 * two application-transition callbacks.
 */
package ru.elsator

import ru.elsator.ads.nativeads.NativeAdEventListener

class NativeAppLeaveCallback(
    private val listener: NativeAdEventListener?
) : ((Boolean) -> Unit) {
    override fun invoke(leftApp: Boolean) {
        if (leftApp)
            listener?.onReturnedToApplication()
        else
            listener?.onLeftApplication()
    }
}
