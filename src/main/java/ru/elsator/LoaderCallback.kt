/*
 * Forwards instream ad load results to the loader's listener and cancels the loader's timer first
 * in both outcomes. Only VideoAdImpl items are kept. If none remain, the load fails with NoAds;
 * otherwise the ads are queued in a LinkedList inside an AdPlayer.
 */
package ru.elsator

import java.util.LinkedList
import ru.elsator.ads.error.AdError
import ru.elsator.ads.instream.InstreamAdLoader

internal class LoaderCallback(
    private val loader: InstreamAdLoader
) : BannerLoadListener {

    override fun onAdsFailed(adError: AdError) {
        loader.cancelTimer()
        loader.loadListener.onAdFailedToLoad(adError)
    }

    override fun onAdsLoaded(ads: MutableList<Any?>) {
        loader.cancelTimer()

        val filtered = ads.filterIsInstance<VideoAdImpl>()

        if (filtered.isEmpty()) {
            loader.loadListener.onAdFailedToLoad(
                AdError.NoAds("There are no ads")
            )
            return
        }

        loader.loadListener.onAdLoaded(
            AdPlayer(
                LinkedList(filtered)
            )
        )
    }
}
