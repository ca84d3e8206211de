package ru.elsator.ads.rewarded

import androidx.annotation.Keep

import ru.elsator.ads.common.ImpressionData
import ru.elsator.ads.error.AdError

/**
 * Listener for rewarded ad events.
 */
@Keep
interface RewardedAdEventListener {
    /**
     * Callback means ad failed to be prepared or/and shown.
     * @param error error.
     */
    fun onAdFailed(error: AdError)

    /**
     * Callback means ad will show on the screen now.
     */
    fun onAdShown()

    /**
     * Callback means reward is earned.
     * @param reward reward.
     * @see Reward
     */
    fun onReward(reward: Reward)

    /**
     * Callback means user has closed rewarded ad.
     */
    fun onAdDismissed()

    /**
     * Callback means user has clicked the ad.
     */
    fun onAdClicked()

    /**
     * Callback means ad was impressed.
     * @param data impression data.
     * @see ImpressionData
     */
    fun onImpression(data: ImpressionData?)
}
