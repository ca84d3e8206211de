package ru.elsator

import ru.elsator.ads.banner.BannerAd
import ru.elsator.ads.banner.BannerAdEventListener
import ru.elsator.ads.banner.view.BannerAdView

internal class BannerAdController(val rootView: BannerAdView) {
    var callback: AdLoader? = null
    var bannerAd: BannerAd? = null
    var requestParams: AdRequestParams? = null
    var adState: DelayedTimer? = null
    var isLoading = false
    var loadStartTime: Long = 0
    var eventListener: BannerAdEventListener? = null
    val callbacks =
        BannerAdCallbacks(
            this
        )

    /**
     * Cancels a pending load with the FINALIZE reason. Clearing the field makes a second call a
     * no-op.
     */
    fun finalize() {
        val reason = DestroyReason.FINALIZE
        callback?.cancel(reason)
        callback = null
    }
}
