package ru.elsator.ads.rewarded

import android.app.Activity

import androidx.annotation.Keep

/**
 * Interface for rewarded ad.
 */
@Keep
interface RewardedAd {
    /**
     * Set ad event listener.
     * @param listener listener.
     * @see RewardedAdEventListener
     */
    fun setAdEventListener(listener: RewardedAdEventListener?)

    /**
     * Show rewarded ad.
     * @param activity activity to display the ad.
     */
    fun show(activity: Activity)
}
