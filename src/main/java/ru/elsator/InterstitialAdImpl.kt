/*
 * An interstitial ad that shows itself by handing an image-ad engine to the shared AdActivity
 * config and then starting AdActivity. The engine's callbacks reach this object's listener through
 * InterstitialEventForwarder.
 */
package ru.elsator

import android.app.Activity
import android.content.Intent
import ru.elsator.ads.common.AdActivity
import ru.elsator.ads.interstitial.InterstitialAd
import ru.elsator.ads.interstitial.InterstitialAdEventListener

internal class InterstitialAdImpl(interstitialAd: AdResponse) : AbstractAdImpl(interstitialAd.info, interstitialAd.events), InterstitialAd {
    internal var adEventListener: InterstitialAdEventListener? = null
    /**
     * The forwarder nulls this once the ad's result arrives, after which show does nothing.
     */
    var interstitialAd: AdResponse? = interstitialAd

    override fun show(activity: Activity) {
        interstitialAd?.let { ad ->
            val intent = Intent(activity, AdActivity::class.java)
            // The engine is built with the current shown state and stored in the config before the
            // activity starts.
            ServiceLocator.getSdk()[AdActivityConfig::class].engine =
                InterstitialImageAd(
                    ad,
                    shown,
                    InterstitialEventForwarder(
                        this
                    )
                )
            activity.startActivity(intent)
        }
    }

    override fun setAdEventListener(listener: InterstitialAdEventListener?) {
        adEventListener = listener
    }
}
