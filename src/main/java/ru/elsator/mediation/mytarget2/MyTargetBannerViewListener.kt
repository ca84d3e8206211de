/*
 * Forwards banner view callbacks to the owning MyTargetBannerAd. A click arms its focus watcher,
 * then notifies the app listener and mediation. A show reports an impression to both, and load and
 * no-ad are ignored.
 */
package ru.elsator.mediation.mytarget2

import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError

class MyTargetBannerViewListener(
    private val owner: MyTargetBannerAd,
) : MyTargetView.MyTargetViewListener {

    override fun onLoad(view: MyTargetView) {

    }

    override fun onNoAd(error: IAdLoadingError, view: MyTargetView) {

    }

    override fun onClick(view: MyTargetView) {
        owner.addWindowFocusListener(owner.bannerView)
        owner.listenerProvider()?.onAdClicked()
        owner.mediationAdListener.onAdClicked()
    }

    override fun onShow(view: MyTargetView) {
        owner.listenerProvider()?.onImpression(null)
        owner.mediationAdListener.onImpression()
    }
}
