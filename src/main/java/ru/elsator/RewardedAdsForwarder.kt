/*
 * Passes the outcome of an ads load to the parent loader's listener. Nothing happens when there is
 * no listener.
 */
package ru.elsator

import ru.elsator.ads.error.AdError
import ru.elsator.ads.rewarded.RewardedAd
import ru.elsator.ads.rewarded.RewardedAdLoader

internal class RewardedAdsForwarder(val parent: RewardedAdLoader): AdsLoadListener {
    override fun onAdsFailed(adError: AdError) {
        parent.loadListener?.onAdFailedToLoad(adError)
    }

    override fun onAdsLoaded(ads: List<Any?>) {
        // Only the first RewardedAd is forwarded; an empty list or one without a RewardedAd
        // becomes a NoAds failure.
        val rewardedAd = ads.filterIsInstance<RewardedAd>().firstOrNull()
        when {
            rewardedAd != null -> parent.loadListener?.onAdLoaded(rewardedAd)
            else -> parent.loadListener?.onAdFailedToLoad(AdError.NoAds("There are no ads"))
        }
    }
}
