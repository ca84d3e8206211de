/*
 * Relays the interstitial SDK's callbacks to two listeners on the owner: the optional app-facing
 * adEventListener and the mediationAdListener. Load, no-ad and video-completed callbacks are
 * ignored. A display reports both shown and impression, a click goes to both listeners, and
 * dismissal releases the owner's ad.
 */
package ru.elsator.mediation.mytarget2

import com.my.target.ads.InterstitialAd
import com.my.target.common.models.IAdLoadingError

import ru.elsator.ads.error.AdError

internal class InterstitialAdListenerAdapter(
    private val owner: MyTargetInterstitialAd,
) : InterstitialAd.InterstitialAdListener {

    override fun onLoad(ad: InterstitialAd) {
    }

    /**
     * setListener(null) is called on the owner's ad, then the reference is cleared before mediation hears of
     * the close.
     */
    override fun onDismiss(ad: InterstitialAd) {
        owner.adEventListener?.onAdDismissed()
        owner.targetAd?.setListener(null)
        owner.targetAd = null
        owner.mediationAdListener.onCloseAd()
    }

    override fun onNoAd(error: IAdLoadingError, ad: InterstitialAd) {
    }

    override fun onClick(ad: InterstitialAd) {
        owner.adEventListener?.onAdClicked()
        owner.mediationAdListener.onAdClicked()
    }

    override fun onVideoCompleted(ad: InterstitialAd) {
    }

    override fun onDisplay(ad: InterstitialAd) {
        owner.adEventListener?.onAdShown()
        // No impression data comes with this callback, so null is passed.
        owner.adEventListener?.onImpression(null)
        owner.mediationAdListener.onAdLoaded()
        owner.mediationAdListener.onImpression()
    }

    override fun onFailedToShow(ad: InterstitialAd) {
        // Show failures reach only the app-facing listener, and mediation is not told.
        owner.adEventListener?.onAdFailed(AdError.UnknownError("Failed to show ad"))
    }
}
