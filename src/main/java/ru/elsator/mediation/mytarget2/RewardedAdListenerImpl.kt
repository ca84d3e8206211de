/*
 * Relays rewarded SDK callbacks to two listeners on the owning MyTargetRewardedAd: its app-facing
 * adEventListener and its mediationAdListener. The owner attaches a fresh instance before each
 * show. Dismissal detaches this listener and nulls the owner's targetAd, so later show() calls do
 * nothing. A failure to show reaches only the app listener.
 */
package ru.elsator.mediation.mytarget2

import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import com.my.target.common.models.IAdLoadingError

import ru.elsator.ads.error.AdError

class RewardedAdListenerImpl(
    private val owner: MyTargetRewardedAd,
) : RewardedAd.RewardedAdListener {

    override fun onLoad(ad: RewardedAd) = Unit

    override fun onNoAd(error: IAdLoadingError, ad: RewardedAd) = Unit

    override fun onClick(ad: RewardedAd) {
        owner.adEventListener?.onAdClicked()
        owner.mediationAdListener.onAdClicked()
    }

    /**
     * The app listener hears first. Then the listener is detached and the reference cleared, so
     * mediation's close arrives with the ad already released.
     */
    override fun onDismiss(ad: RewardedAd) {
        owner.adEventListener?.onAdDismissed()
        owner.targetAd?.setListener(null)
        owner.targetAd = null
        owner.mediationAdListener.onCloseAd()
    }

    override fun onDisplay(ad: RewardedAd) {
        owner.adEventListener?.onAdShown()
        owner.adEventListener?.onImpression(null)
        // A display reports loaded and impression to mediation in a single step.
        owner.mediationAdListener.onAdLoaded()
        owner.mediationAdListener.onImpression()
    }

    override fun onFailedToShow(ad: RewardedAd) {
        owner.adEventListener?.onAdFailed(AdError.UnknownError("Failed to show ad"))
    }

    /**
     * Only the reward's type is passed on.
     */
    override fun onReward(reward: Reward, ad: RewardedAd) {
        owner.adEventListener?.onReward(
            ru.elsator.ads.rewarded.Reward(reward.type)
        )
        owner.mediationAdListener.onReward()
    }
}
