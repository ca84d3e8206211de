/*
 * Loads an instream ad for an AdRequest through an AdLoader and enforces a timeout with a
 * java.util.Timer. load creates the loader and timer lazily, and the internal callback cancels the
 * timer on every outcome before notifying the caller's listener. destroy, finalize and a loader
 * destroy event all drop the loader, so the next load starts fresh.
 */
package ru.elsator.ads.instream

import androidx.annotation.IntRange
import androidx.annotation.Keep

import java.util.Timer

import ru.elsator.Ad
import ru.elsator.AdLoadRequest
import ru.elsator.AdLoader
import ru.elsator.AdLogger
import ru.elsator.BuInstreamAd
import ru.elsator.DestroyReason
import ru.elsator.LoaderCallback
import ru.elsator.TimeoutTask
import ru.elsator.ads.common.AdRequest
import ru.elsator.ads.error.AdError

@Keep
class InstreamAdLoader(@JvmField internal val loadListener: InstreamAdLoadListener) {

    private val internalListener = object : LoaderCallback {
        override fun onAdLoaded(ad: Ad) {
            cancelTimer()
            // Only VideoAd results are wrapped for the caller; any other type is reported as a
            // ResponseError with code 0.
            if (ad is VideoAd) {
                val instreamAd = BuInstreamAd(ad)
                loadListener.onAdLoaded(instreamAd)
            } else {
                loadListener.onAdFailedToLoad(AdError.ResponseError(0, "Unexpected ad type returns. Expected video ad"))
            }
        }

        override fun onLoadingFailed(error: AdError) {
            cancelTimer()
            loadListener.onAdFailedToLoad(error = error)
        }

        override fun onDestroy(reason: DestroyReason) {
            cancelTimer()
            adsLoader = null
        }
    }

    @JvmField
    internal var adsLoader: AdLoader? = null

    @JvmField
    internal var timer: Timer? = null

    /**
     * Timeout in milliseconds.
     * Default value is 10 seconds.
     */
    private var timeout = 10_000L

    fun setTimeout(@IntRange(from = 2, to = 30) seconds: Int) {
        // For example 5 becomes 5000 ms; out-of-range values are logged and the previous timeout
        // stays.
        if (seconds in 2..30) {
            timeout = seconds.toLong() * 1000L
        } else {
            AdLogger.log(4, "Timeout should be between 2 and 30 seconds", null)
        }
    }

    fun destroy() {
        destroy(reason = DestroyReason.DESTROY)
    }

    private fun destroy(reason: DestroyReason) {
        cancelTimer()
        adsLoader?.cancel(reason = reason)
        adsLoader = null
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun finalize() {
        destroy(reason = DestroyReason.FINALIZE)
    }

    fun load(request: AdRequest) {
        if (adsLoader == null)
            adsLoader = AdLoader(internalListener)

        // A timer already pending from an earlier load is kept, so a repeated load neither
        // restarts the countdown nor picks up a new timeout.
        if (timer == null) {
            timer = Timer()
            timer?.schedule(TimeoutTask(this), timeout)
        }

        adsLoader?.load(AdLoadRequest(request.placementId, request.adParams))
    }
}
