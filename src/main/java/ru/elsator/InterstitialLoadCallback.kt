/*
 * Turns a generic ad-list result into the interstitial loader's single-ad callbacks: only the
 * first InterstitialAd is delivered, and failures pass through unchanged.
 */
package ru.elsator

import ru.elsator.ads.error.AdError
import ru.elsator.ads.interstitial.InterstitialAd
import ru.elsator.ads.interstitial.InterstitialAdLoader

internal class InterstitialLoadCallback(
    private val loader: InterstitialAdLoader
) : AdsLoadListener {
    override fun onAdsLoaded(ads: List<Any?>) {
        val interstitialAds = ads.filterIsInstance<InterstitialAd>()
        val loadedAd = interstitialAds.firstOrNull()
            ?: return loader.loadListener?.onAdFailedToLoad(
                AdError.NoAds("There are no ads")
            ) ?: Unit
        loader.loadListener?.onAdLoaded(loadedAd)
    }

    override fun onAdsFailed(adError: AdError) {
        loader.loadListener?.onAdFailedToLoad(adError)
    }
}
