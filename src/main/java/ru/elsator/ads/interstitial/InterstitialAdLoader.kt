package ru.elsator.ads.interstitial

import android.content.Context
import androidx.annotation.Keep
import ru.elsator.AdConfigWithContext
import ru.elsator.AdLoader
import ru.elsator.DestroyReason
import ru.elsator.InterstitialLoadCallback
import ru.elsator.ads.common.AdRequest

@Keep
public class InterstitialAdLoader(
    @JvmField internal val loadListener: InterstitialAdLoadListener?,
) {

    /**
     * Created on the first load and reused by later loads until destroy clears it.
     */
    private var adsLoader: AdLoader? = null

    private val internalListener = InterstitialLoadCallback(this)

    /**
     * Loads interstitial ad.
     *
     * @param request details about this Ad request
     * @param context the context of the [android.app.Activity] or [android.app.Application] that
     * is loading the interstitial ad
     */
    public fun load(request: AdRequest, context: Context) {
        if (adsLoader == null) {
            adsLoader = AdLoader(internalListener)
        }
        adsLoader?.load(
            internalAdRequest = AdConfigWithContext(request.placementId, request.adParams, context)
        )
    }

    /**
     * Destroys the ad loader and releases it.
     */
    public fun destroy() {
        destroy(DestroyReason.DESTROY)
    }

    /**
     * Cancels any running load with the given reason, then drops the loader so the next load
     * builds a new one; repeat calls do nothing.
     */
    private fun destroy(reason: DestroyReason) {
        adsLoader?.cancel(reason)
        adsLoader = null
    }

    /**
     * Called by the garbage collector; FINALIZE marks a loader dropped without an explicit
     * destroy.
     */
    public fun finalize() {
        destroy(DestroyReason.FINALIZE)
    }
}
