package ru.elsator.ads.nativeads

import androidx.annotation.Keep
import androidx.annotation.MainThread
import ru.elsator.ads.common.ImpressionData
import ru.elsator.ads.error.AdException

@Keep
@MainThread
public interface NativeAdEventListener {

    /**
     * Called when an impression is recorded for the ad.
     *
     * @param impressionData Contains extra information about the impression. Can be null.
     */
    public fun onImpression(impressionData: ImpressionData?)

    /**
     * Called when the ad has been clicked.
     */
    public fun onAdClicked()


    /**
     * Called when the ad was closed.
     */
    public fun onCloseAd()


    /**
     * Called when the user is about to leave the application.
     */
    public fun onLeftApplication()

    /**
     * Called when user has returned to the application.
     */
    public fun onReturnedToApplication()

    /**
     * Called when the ad has been loaded.
     */
    public fun onAdLoaded()

    /**
     * Called when the ad has failed. An [exception] instance describes the error.
     */
    public fun onAdFailed(exception: AdException)
}
