/*
 * Adapts a Boolean callback to a nullable banner listener, sending each flag value to one of its
 * two application-transition callbacks; a null listener makes each call a no-op.
 */
package ru.elsator

import ru.elsator.ads.banner.BannerAdEventListener

internal class BannerAppLeaveCallback(
    private val listener: BannerAdEventListener?
) : ((Boolean) -> Unit) {
    override fun invoke(isLeftApplication: Boolean) {
        if (isLeftApplication)
            listener?.onReturnedToApplication()
        else
            listener?.onLeftApplication()
    }
}
