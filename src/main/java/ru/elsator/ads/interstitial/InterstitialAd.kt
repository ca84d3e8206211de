package ru.elsator.ads.interstitial

import android.app.Activity
import androidx.annotation.Keep

@Keep
public interface InterstitialAd {

    /**
     * Use [setAdEventListener] to subscribe to Ad events.
     *
     * @param listener the listener
     */
    public fun setAdEventListener(listener: InterstitialAdEventListener?)

    /**
     * Shows the Ad.
     *
     * @param activity the activity to host the Ad view
     */
    public fun show(activity: Activity)

}
