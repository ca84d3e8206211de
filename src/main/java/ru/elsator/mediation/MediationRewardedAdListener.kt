package ru.elsator.mediation

import androidx.annotation.Keep

/**
 * Listener interface for Elsator mediation rewarded creatives.
 */
@Keep
interface MediationRewardedAdListener : MediationAdListener {
    /**
     * Called when the user has earned the reward.
     */
    fun onReward()
}
