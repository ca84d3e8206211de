package ru.elsator.ads.interstitial

import androidx.annotation.Keep
import ru.elsator.ads.common.ImpressionData
import ru.elsator.ads.error.AdError

/**
 * onImpression takes a nullable ImpressionData, so implementations must handle a null argument.
 */
@Keep
public interface InterstitialAdEventListener {

    /**
     * Called when Ad failed to show.
     *
     * @param error instance of [AdError]
     */
    public fun onAdFailed(error: AdError)

    /**
     * Called when Ad is showed.
     */
    public fun onAdShown()

    /**
     * Called when Ad is dismissed.
     */
    public fun onAdDismissed()

    /**
     * Called when an impression is recorded for this Ad.
     *
     * @param data impression data associated with this Interstitial Ad load
     */
    public fun onImpression(data: ImpressionData?)

    /**
     * When Interstitial Ad is clicked.
     */
    public fun onAdClicked()
}
