/*
 * Returns the same banner event listener, the one it was built with, on every call.
 */
package ru.elsator

import ru.elsator.ads.banner.BannerAdEventListener

internal class BannerListenerProvider(val listener: BannerAdEventListener) : () -> BannerAdEventListener? {
    override fun invoke(): BannerAdEventListener {
        return listener
    }
}
