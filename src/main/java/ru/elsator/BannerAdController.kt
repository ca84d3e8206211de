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

    /** Starts the view's one load: the loader reports to [callbacks], which show the banner. */
    fun loadAd(adRequest: AdRequestParams) {
        isLoading = true
        requestParams = adRequest
        callback = (callback ?: AdLoader(callbacks)).also { it.load(adRequest) }
    }

    /** The refresh interval in seconds; each loaded or failed banner schedules the next load after it. */
    fun setAutoUpdatingInterval(interval: Int) {
        loadStartTime = interval * 1000L
    }

    fun setAdEventListener(listener: BannerAdEventListener?) {
        eventListener = listener
        bannerAd?.setAdEventListener(listener)
    }

    /**
     * The refresh timer counts only while the window has focus: losing it banks the time already
     * waited, regaining it waits for the rest.
     */
    fun notifyWindowFocusChanged(hasWindowFocus: Boolean) {
        val timer = adState ?: return
        if (hasWindowFocus) {
            timer.start()
        } else if (timer.job?.isActive == true) {
            timer.periodMillis += System.currentTimeMillis() - timer.lastStartMillis
            timer.job?.cancel()
            timer.job = null
        }
    }

    /** Stops refreshing, destroys the shown banner and removes it from the view. */
    fun destroyView() {
        adState?.cancel()
        adState = null
        bannerAd?.destroy()
        bannerAd = null
        rootView.removeAllViews()
    }

    /** [destroyView], and the pending load is cancelled and the listener dropped. */
    fun destroy() {
        callback?.cancel(DestroyReason.DESTROY)
        callback = null
        requestParams = null
        isLoading = false
        eventListener = null
        destroyView()
    }
}
