/*
 * Pauses or resumes ad playback as visibility changes. It notifies the listener when an ad is set,
 * then resumes or pauses movedState if it is present.
 */
package ru.elsator

import ru.elsator.ads.instream.InstreamAdPlaybackListener

internal class VisibilityChangeHandler(
    private val player: AdPlayer
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            player.ad.let { ad ->
                if (ad != null) player.listener?.onVideoAdResumed(ad)
            }
            player.movedState?.resume()
        } else {
            player.ad.let { ad ->
                if (ad != null) player.listener?.onVideoAdPaused(ad)
            }
            player.movedState?.pause()
        }
    }
}
