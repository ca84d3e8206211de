/*
 * Serves as a click callback that ignores the clicked view and passes the ad view's context and
 * container to handleClick.
 */
package ru.elsator

import android.view.View
import ru.elsator.ads.nativeads.view.NativeAdView

internal class NativeAdClickHandler(
    private val binder: NativeAdImpl,
    private val adView: NativeAdView,
    private val container: NativeAdView,
) : (View) -> Unit {
    override fun invoke(view: View) = binder.handleClick(adView.context, container)
}
