/*
 * When invoked, destroys the BannerAdView holding the banner's container and reports an
 * AdErrorEvent; a parent of any other type is left alone.
 */
package ru.elsator

import android.view.View
import ru.elsator.ads.banner.view.BannerAdView

internal class BannerDestroyAction(val banner: BannerAdImpl): (View) -> Unit {
    override fun invoke(it: View) {
        val parent = banner.container.parent
        if (parent is BannerAdView) {
            parent.destroyView()
            Analytics2.reportEvent(AdErrorEvent(banner.info.id, banner.info.priority))
        }
    }
}
