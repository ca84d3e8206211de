package ru.elsator.mediation.mytarget2

import android.app.Activity

import com.my.target.ads.RewardedAd

import ru.elsator.ads.common.BaseAd
import ru.elsator.ads.rewarded.RewardedAdEventListener
import ru.elsator.mediation.MediationRewardedAdListener

class MyTargetRewardedAd(
    var targetAd: RewardedAd?,
    val mediationAdListener: MediationRewardedAdListener
) : BaseAd(mediationAdListener.id), ru.elsator.ads.rewarded.RewardedAd {
    internal var adEventListener: RewardedAdEventListener? = null

    override fun setAdEventListener(listener: RewardedAdEventListener?) {
        adEventListener = listener
    }

    /**
     * Does nothing once targetAd is null, which happens after dismissal. A fresh listener is
     * attached on every show, before show() is called.
     */
    override fun show(activity: Activity) {
        targetAd?.let {
            it.setListener(RewardedAdListenerImpl(this))
            targetAd?.show()
        }
    }
}
