// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.ads

import android.content.Context
import com.my.target.common.CustomParams
import com.my.target.common.models.IAdLoadingError

class RewardedAd(val slotId: Int, val context: Context) {
    val customParams = CustomParams()
    private var listener: RewardedAdListener? = null

    fun setListener(listener: RewardedAdListener?) {
        this.listener = listener
    }

    /** Loads an ad: the stand-in has none. */
    fun load() {
        listener?.onNoAd(IAdLoadingError.NO_AD, this)
    }

    /** Shows the loaded ad: there is none to show. */
    fun show() {
        listener?.onFailedToShow(this)
    }

    interface RewardedAdListener {
        fun onLoad(ad: RewardedAd)
        fun onNoAd(error: IAdLoadingError, ad: RewardedAd)
        fun onClick(ad: RewardedAd)
        fun onDismiss(ad: RewardedAd)
        fun onDisplay(ad: RewardedAd)
        fun onFailedToShow(ad: RewardedAd)
        fun onReward(reward: Reward, ad: RewardedAd)
    }
}
