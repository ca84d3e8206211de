/*
 * Receives the outcome of a load: either the ready InstreamAd or an AdError describing the
 * failure.
 */
package ru.elsator.ads.instream

import androidx.annotation.Keep
import androidx.annotation.MainThread

import ru.elsator.ads.error.AdError

@Keep
@MainThread
interface InstreamAdLoadListener {
    fun onAdLoaded(instreamAd: InstreamAd)
    fun onAdFailedToLoad(error: AdError)
}
