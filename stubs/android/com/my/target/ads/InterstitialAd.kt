// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.ads

import android.content.Context
import com.my.target.common.CustomParams
import com.my.target.common.models.IAdLoadingError

class InterstitialAd(val slotId: Int, val context: Context) {
    val customParams = CustomParams()
    private var listener: InterstitialAdListener? = null

    fun setListener(listener: InterstitialAdListener?) {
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

    interface InterstitialAdListener {
        fun onLoad(ad: InterstitialAd)
        fun onNoAd(error: IAdLoadingError, ad: InterstitialAd)
        fun onClick(ad: InterstitialAd)
        fun onDismiss(ad: InterstitialAd)
        fun onDisplay(ad: InterstitialAd)
        fun onFailedToShow(ad: InterstitialAd)
        fun onVideoCompleted(ad: InterstitialAd)
    }
}
