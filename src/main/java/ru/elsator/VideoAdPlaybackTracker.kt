/*
 * Turns player callbacks for the session's current video ad into tracking events and listener
 * calls. Progress sets the ad's duration, skip offset and size, then reports start and impression.
 * The end of playback reports completion and then finishes the session.
 */
package ru.elsator

import androidx.media3.common.PlaybackException
import kotlin.math.pow

/**
 * Helper class that manages video ad playback monitoring.
 */
internal class VideoAdPlaybackTracker(private val session: AdBreakState): PlayerListener {

    override fun onStateChanged(state: VolumeState) {
        val events = session.current?.video?.media?.events?.get(state.name) ?: emptyList()
        session.current?.sendEvents(events)
    }

    override fun onPlayerError(error: PlaybackException) {
        session.current?.let { videoAd ->
            val errorMessage = "Playback exception: ${error.message}"
            // The error is stored on the ad only when the ad has an error URL, but the listener is
            // told either way.
            videoAd.video.events.error?.also { errorUrl ->
                videoAd.error = VideoAdError.MEDIA_ERROR.apply { message = errorMessage }
            }
            session.listener?.onVideoAdError(videoAd, errorMessage)
        }
    }

    override fun onPlaybackEnded() {
        session.current?.also { session.listener?.onVideoAdCompleted(it) }
        session.finish()
    }

    override fun onProgressChanged(width: Int, height: Int) {
        session.volumeController?.also { player ->
            val duration = player.duration / 1000f
            session.current?.also { videoAd ->
                val caption = videoAd.video.caption
                // caption is either a percentage of the duration or an hh:mm:ss time
                val offset = (if (caption != null && caption.endsWith("%")) {
                    caption.replace("%", "")
                        .toIntOrNull()
                        ?.let { percentage -> duration * percentage / 100 }
                } else {
                    // Each part is weighted by 60 to the power of 2 minus its index, so "00:01:05"
                    // gives 0 + 60 + 5 = 65. A total of 0, or a percentage that does not parse,
                    // falls back to 30.
                    caption?.split(":")
                        ?.foldIndexed(0f) { index, accumulator, value ->
                            accumulator + (value.toFloatOrNull() ?: 0f) * 60f.pow(2 - index)
                        }?.takeIf { it != 0f }
                }) ?: 30f
                videoAd.duration = duration
                // The skip offset is capped at the duration, so an offset of 30 on a duration of
                // 20 becomes 20.
                videoAd.skipOffset = offset.coerceAtMost(duration)
                videoAd.width = width
                videoAd.height = height

                session.listener?.onVideoAdStarted(videoAd)
                session.listener?.onVideoAdImpression(videoAd)
                videoAd.postEvent(EventType.IMPRESSION)
            }
        }
    }
}
