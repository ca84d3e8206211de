/*
 * Click listener that calls NativeAdImpl.handleClick with the ad, the ad view's context and the
 * target view, and ignores the clicked view.
 */
package ru.elsator

import android.view.View
import ru.elsator.ads.nativeads.view.NativeAdView

internal class NativeAdClickLambda(
    private val adHolder: NativeAdImpl,
    private val adView: NativeAdView,
    private val clickTargetView: NativeAdView
) : (View) -> Unit {
    override fun invoke(v: View) {
        NativeAdImpl.handleClick(adHolder, adView.context, clickTargetView)
    }
}
