/*
 * Runs on a playback error. It clears the progress tracker, resets the timeline bar to zero and
 * notifies the listener, then stops the player. When the network is available, it reports the
 * error with the first cached URL, the error code and the ad id.
 */
package ru.elsator

import androidx.media3.common.PlaybackException
import ru.elsator.presentation.TimelineView

internal class PlayerErrorHandler(
    private val controller: VideoPlayerController,
    private val error: PlaybackException,
    private val ended: Boolean
) : () -> Unit {
    override fun invoke() {
        controller.progressTracker = null
        controller.playerView?.findViewById<TimelineView>(R.id.timeline)?.apply {
            progressFraction = 0f
            invalidate()
        }
        controller.listener.onPlayerError(error)
        controller.player?.pause()
        controller.player?.stop()

        // onPlaybackEnded is sent only when ended is false.
        if (!ended)
            controller.listener.onPlaybackEnded()

        if (AdUtils2.isNetworkAvailable()) Analytics2.reportError(
            error,
            "videoPlayer",
            "url: ${controller.cachedUrls.firstOrNull()}, errorCode: ${error.errorCode}, id: ${controller.adInfo?.id}"
        )
    }
}
