package ru.elsator

import androidx.media3.common.PlaybackException
import ru.elsator.ads.error.AdError

/**
 * The full-screen engine's player callbacks: the end of the video completes the ad and a player
 * error is reported to the ad's listener. Progress reaches the engine through the controller's
 * onProgress, and volume or pause changes are tracked by the controller itself.
 */
internal class VideoPlayerListener(private val view: BaseAdView) : PlayerListener {
    override fun onProgressChanged(current: Int, total: Int) {}

    override fun onStateChanged(newState: VolumeState) {}

    override fun onPlaybackStarted(width: Int, height: Int) {}

    override fun onPlaybackEnded() {
        view.listener.onAdCompleted()
    }

    override fun onPlayerError(error: PlaybackException) {
        view.listener.onAdError(AdError.InternalError(error.message ?: "Player error"))
    }
}
