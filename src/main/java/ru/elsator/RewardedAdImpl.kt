/*
 * Public rewarded ad that holds the app's event listener and the loaded response. Calling show
 * launches AdActivity with a RewardedEngine, whose relay reports events back to this object.
 */
package ru.elsator

import android.app.Activity
import android.content.Intent
import ru.elsator.ads.common.AdActivity
import ru.elsator.ads.rewarded.RewardedAd
import ru.elsator.ads.rewarded.RewardedAdEventListener

internal class RewardedAdImpl(rewardedAd: AdResponse) : AbstractAdImpl(rewardedAd.info, rewardedAd.events),
    RewardedAd {
    internal var listener: RewardedAdEventListener? = null
    internal var rewardedAd: AdResponse? = rewardedAd

    override fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // Once rewardedAd is null, show does nothing. The relay clears it when the ad is
        // dismissed, so a dismissed ad cannot be shown again.
        val ad = rewardedAd ?: return
        Intent(activity, AdActivity::class.java).apply {
            val config = ServiceLocator.getSdk().get(AdActivityConfig::class)
            // The engine is stored in AdActivityConfig before the activity starts, so AdActivity can
            // pick it up from there.
            config.engine = RewardedEngine(ad, shown, RewardedEventRelay(this@RewardedAdImpl))
            activity.startActivity(this)
        }
    }
}
