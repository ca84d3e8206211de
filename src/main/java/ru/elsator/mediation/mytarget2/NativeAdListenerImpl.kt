/*
 * Relays native ad callbacks to the owning controller. Clicks and impressions reach both the
 * mediation listener and the optional event listener, and the load, no-ad and video callbacks do
 * nothing.
 */
package ru.elsator.mediation.mytarget2

import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner

import ru.elsator.ads.nativeads.view.NativeAdView

internal class NativeAdListenerImpl(
    private val owner: NativeAdController,
    private val adView: NativeAdView
) :
    NativeAd.NativeAdListener {

    override fun onLoad(banner: NativePromoBanner, ad: NativeAd) {
    }

    override fun onNoAd(error: IAdLoadingError, ad: NativeAd) {
    }

    override fun onClick(ad: NativeAd) {
        owner.mediationAdListener.onAdClicked()
        owner.eventListener?.onAdClicked()
        // After a click, the view passed in at construction is redrawn through the controller.
        owner.refreshView(adView)
    }

    override fun onShow(ad: NativeAd) {
        // The event listener is passed null and is notified before the mediation listener, which
        // is the reverse of the order used in onClick.
        owner.eventListener?.onImpression(null)
        owner.mediationAdListener.onImpression()
    }

    override fun onVideoComplete(ad: NativeAd) {
    }

    override fun onVideoPause(ad: NativeAd) {
    }

    override fun onVideoPlay(ad: NativeAd) {
    }
}
