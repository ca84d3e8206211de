package ru.elsator.mediation.mytarget2

import android.app.Activity

import ru.elsator.ads.common.BaseAd
import ru.elsator.ads.interstitial.InterstitialAd
import ru.elsator.ads.interstitial.InterstitialAdEventListener
import ru.elsator.mediation.MediationAdListener

internal class MyTargetInterstitialAd(
    internal var targetAd: com.my.target.ads.InterstitialAd?,
    internal val mediationAdListener: MediationAdListener
) : BaseAd(mediationAdListener.id), InterstitialAd {

    internal var adEventListener: InterstitialAdEventListener? = null

    override fun setAdEventListener(listener: InterstitialAdEventListener?) {
        adEventListener = listener
    }

    /**
     * When targetAd is null, nothing happens. Otherwise the adapter wrapping this ad is attached
     * through setListener() before show() runs.
     */
    override fun show(activity: Activity) {
        targetAd?.setListener(InterstitialAdListenerAdapter(this))
        targetAd?.show()
    }
}
