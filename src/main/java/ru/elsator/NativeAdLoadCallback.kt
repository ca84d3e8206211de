/*
 * Forwards loader results to nativeAdsLoadListener with only the NativeAd items kept. An empty
 * filtered list is still passed to onAdsLoaded, and failures pass through unchanged.
 */
package ru.elsator

import ru.elsator.ads.error.AdError
import ru.elsator.ads.nativeads.NativeAd
import ru.elsator.ads.nativeads.NativeAdLoader

internal class NativeAdLoadCallback(
    private val loader: NativeAdLoader
) : AdsLoadListener {
    override fun onAdsLoaded(ads: List<Any?>) {
        loader.nativeAdsLoadListener?.onAdsLoaded(
            ads.filterIsInstance<NativeAd>()
        )
    }

    override fun onAdsFailed(adError: AdError) {
        loader.nativeAdsLoadListener?.onAdsFailed(adError)
    }
}
