package ru.elsator.ads.interstitial

import androidx.annotation.Keep
import ru.elsator.ads.error.AdError

/**
 * onAdLoaded hands over the InterstitialAd to show, while onAdFailedToLoad carries the reason as
 * an AdError.
 */
@Keep
public interface InterstitialAdLoadListener {

    /**
     * Called when ad has been loaded.
     *
     * @param ad the interstitial ad
     */
    public fun onAdLoaded(ad: InterstitialAd)

    /**
     * Called when ad has failed to load.
     *
     * @param error details about why the ad failed to load
     */
    public fun onAdFailedToLoad(error: AdError)

}
