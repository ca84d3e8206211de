/*
 * When the ad player view leaves the window, tears down the ad break state. It dismisses the info
 * dialog, drops the pending ads and callback, and releases the player with cache removal. It then
 * signals completion and reports an instream end event.
 */
package ru.elsator

import android.view.View
import ru.elsator.ads.instream.InstreamAdPlaybackListener

internal class PlayerViewDetachListener(
    private val view: AdPlayerView,
    private val state: AdBreakState
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)

        state.infoDialog?.dismiss()
        state.infoDialog = null
        state.pendingCallback = null
        state.pendingAds.clear()
        state.player?.release(true)
        state.player = null
        state.currentVideo = null
        state.listener?.onComplete()

        Analytics2.reportEvent(
            InstreamEndEvent(
                state.adId,
                state.slot,
                state.impressionId
            )
        )
    }
}
