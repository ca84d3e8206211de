/*
 * Handles an ad click. If the player has a view, a context and a video ad, it opens the ad's
 * landing page with an ACTION_VIEW intent, then tells the listener and sends a CLICK event. Any
 * exception is logged at debug level. If something is missing, it logs at info level instead.
 */
package ru.elsator

import android.content.Intent
import android.net.Uri
import android.util.Log

internal class AdClickAction(private val requester: AdPlayer) : Function0<Unit> {

    override fun invoke() {
        val view = requester.view
        val context = view?.context
        val videoAd = requester.videoAd
        if (view != null && context != null && videoAd != null) {
            try {
                val linkUri = requester.videoAd?.video?.landingPage
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(linkUri)
                    )
                )
                // Runs only after startActivity returns, so a failed launch skips both the
                // listener and the CLICK event.
                requester.videoAd?.let {
                    requester.listener?.onVideoAdClicked(it)
                    it.eventSender
                        .send(it.events, EventType.CLICK, it.info)
                }
            } catch (th: Exception) {
                AdLogger.log(Log.DEBUG, null, th)
            }
            return
        }
        AdLogger.log(Log.INFO, "The ad isn't started or player view isn't existed", null)
    }
}
