package ru.elsator.ads.rewarded

import androidx.annotation.Keep

import ru.elsator.ads.error.AdError

/**
 * Interface for rewarded ad load callbacks.
 */
@Keep
interface RewardedAdLoadListener {
    /**
     * Callback means ad is loaded successfully and can be presented to the user.
     * @param ad rewarded ad.
     */
    fun onAdLoaded(ad: RewardedAd)

    /**
     * Callback means ad couldn't load.
     * @param error ad error.
     */
    fun onAdFailedToLoad(error: AdError)
}
