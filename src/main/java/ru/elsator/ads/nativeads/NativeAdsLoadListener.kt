package ru.elsator.ads.nativeads

import androidx.annotation.Keep
import androidx.annotation.MainThread
import ru.elsator.ads.error.AdError

/**
 * One load can deliver several ads in a single list, and callbacks run on the main thread.
 */
@Keep
@MainThread
public interface NativeAdsLoadListener {

    /**
     * Called when there are ads that can be shown.
     *
     * @param ads the list of ads
     */
    public fun onAdsLoaded(ads: List<NativeAd>)

    /**
     * Notifies the listener that an error occurred with ad loading.
     *
     * @param error the reason for the error
     */
    public fun onAdsFailed(error: AdError)
}
