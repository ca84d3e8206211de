/*
 * Requests native ads for a placement. The first load creates an AdLoader around a
 * NativeAdLoadCallback built from this loader. Later loads reuse that AdLoader, passing each time
 * a new config of placement id and params. Destroying cancels the AdLoader and clears the
 * reference, so the next load builds a new one.
 */
package ru.elsator.ads.nativeads

import androidx.annotation.Keep
import ru.elsator.AdConfigBasic
import ru.elsator.AdLoader
import ru.elsator.DestroyReason
import ru.elsator.NativeAdLoadCallback
import ru.elsator.ads.common.AdRequest

@Keep
public class NativeAdLoader(
    @JvmField internal val nativeAdsLoadListener: NativeAdsLoadListener? = null,
) {

    private var adsLoader: AdLoader? = null

    private val internalListener = NativeAdLoadCallback(this)

    /**
     * Loads native ads.
     *
     * @param adRequest details about this Ad request
     */
    public fun load(adRequest: AdRequest) {
        if (adsLoader == null) {
            adsLoader = AdLoader(internalListener)
        }
        adsLoader?.load(
            internalAdRequest = AdConfigBasic(adRequest.placementId, adRequest.adParams)
        )
    }

    /**
     * Destroys the ad loader and releases it.
     */
    public fun destroy() {
        destroy(DestroyReason.DESTROY)
    }

    public fun finalize() {
        destroy(DestroyReason.FINALIZE)
    }

    /**
     * Shared by destroy and finalize, which differ only in the reason they pass.
     */
    private fun destroy(reason: DestroyReason) {
        adsLoader?.cancel(reason)
        adsLoader = null
    }
}
