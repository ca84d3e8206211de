package ru.elsator.ads.rewarded

import androidx.annotation.Keep

/**
 * Type for rewarded ads reward.
 * @see RewardedAdEventListener.onReward
 *
 * @property type Reward type.
 * @property amount Reward amount.
 */
@Keep
data class Reward(
    val type: String,
    val amount: Int? = null
)
