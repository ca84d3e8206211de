/*
 * When invoked, it destroys the banner ad if there is one, then removes the view from the host's
 * root view.
 */
package ru.elsator

import android.view.View
import ru.elsator.ads.banner.BannerAd

internal class BannerDisposeAction(
    private val bannerAd: BannerAd?,
    private val host: BannerAdController,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        bannerAd?.destroy()
        host.rootView.removeView(view)
    }
}
