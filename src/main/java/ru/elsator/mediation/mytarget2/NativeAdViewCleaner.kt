/*
 * Detaches an ad from a view when invoked. It calls x(null), w(null) and e() on the controller's
 * nativeAd and clears the view through the controller. It then removes click handling from every
 * view group and removes children of type com.my.target.i.
 */
package ru.elsator.mediation.mytarget2

import android.view.ViewGroup

import androidx.core.view.allViews

import ru.elsator.ads.nativeads.view.NativeAdView

internal class NativeAdViewCleaner(private val owner: NativeAdController, val adView: NativeAdView) :
    Function1<NativeAdView, Unit> {
    /**
     * The view argument is ignored, and the adView given at construction is the one that gets
     * cleaned.
     */
    override fun invoke(view: NativeAdView) {
        owner.nativeAd.x(null)
        owner.nativeAd.w(null)
        owner.nativeAd.e()
        owner.clearAdView(adView)
        // The views are first copied with toList so that removing children does not disturb the
        // walk over them.
        adView.allViews.toList().forEach {
            if (it is ViewGroup) {
                it.setOnClickListener(null)
                it.isClickable = false
            }
            if (it is com.my.target.i) {
                adView.removeView(it)
            }
        }
    }
}
