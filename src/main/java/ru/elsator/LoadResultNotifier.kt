/*
 * Delivers a finished load to the AdLoader's listener. A non-null error goes to onAdsFailed,
 * otherwise the ads go to onAdsLoaded.
 */
package ru.elsator

import kotlinx.coroutines.CoroutineScope
import ru.elsator.ads.banner.BannerAd
import ru.elsator.ads.common.BaseAd
import ru.elsator.ads.error.AdError

internal class LoadResultNotifier(
    private val scope: CoroutineScope,
    private val adLoader: AdLoader,
    private val adError: AdError?,
    private val ads: List<BaseAd>
) {

    fun notifyListener() {
        with(adLoader.listener.get()) {
            // With the listener gone, banner ads are destroyed because nobody will take them.
            // Other ad types are left as they are.
            if (this == null) {
                ads.forEach { baseAd ->
                    if (baseAd is BannerAd) baseAd.destroy()
                }
            } else {
                // The error wins even if some ads were returned.
                adError?.let(::onAdsFailed) ?: onAdsLoaded(ads)
            }
        }
    }
}
