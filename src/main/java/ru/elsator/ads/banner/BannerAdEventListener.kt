/*
 * Main-thread callbacks through which a banner reports its load result, clicks, leaving and
 * returning to the app, and impressions.
 */
package ru.elsator.ads.banner

import androidx.annotation.Keep
import androidx.annotation.MainThread
import ru.elsator.ads.common.ImpressionData
import ru.elsator.ads.error.AdError

/**
 * Interface for the asynchronous processing of banner callbacks.
 */
@Keep
@MainThread
interface BannerAdEventListener {

    fun onAdFailed(error: AdError)
    fun onAdLoaded()
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    /**
     * Impression data may be null.
     */
    fun onImpression(data: ImpressionData?)
}
