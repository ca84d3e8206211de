/*
 * Translates ExoPlayer events into controller state. It keeps the view's aspect ratio, shows and
 * hides the buffering view, and runs a single 5 s DelayedTimer in progressTracker that calls
 * PlayerErrorHandler unless the player reaches READY first. eventsEnabled makes the first switch
 * into playing report onPlaybackStarted, and STATE_ENDED clears it again. While playing, a Timer
 * ticks every 100 ms; pausing cancels it and trackedUrls holds quartile positions built from the
 * duration.
 */
package ru.elsator

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

import java.util.Timer

import kotlin.jvm.internal.Ref

internal class VideoPlayerListener2(private val controller: VideoPlayerController, private val player: ExoPlayer) :
    Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        val view = controller.playerView ?: return
        // For 1920x1080 the ratio is 1920 / 1080f ≈ 1.78. A 0x0 size gives NaN and a zero width
        // gives 0, and both are skipped, as is an unchanged ratio, to avoid a needless relayout.
        val newRatio = (videoSize.width / videoSize.height.toFloat())
        if (newRatio == 0f || newRatio.isNaN() || view.aspectRation == newRatio) return
        view.aspectRation = newRatio
        view.requestLayout()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // A repeat restarts progress at 0, but only while the tick timer is running.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT && controller.timer != null) {
            controller.onProgress?.invoke(0L)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // Reaching READY cancels any pending timeout or error handler, so a stall that
                // recovers within 5 s is never reported.
                controller.progressTracker?.cancel()
                controller.progressTracker = null
                controller.playerView?.findViewById<View>(R.id.bufferingView)?.visibility =
                    View.GONE
            }

            Player.STATE_ENDED -> {
                // Clearing eventsEnabled makes the next switch into playing report
                // onPlaybackStarted again.
                controller.eventsEnabled = false
                controller.progressTracker?.cancel()
                controller.progressTracker = null
                controller.playerView?.findViewById<View>(R.id.bufferingView)?.visibility =
                    View.GONE
                controller.player?.stop()
                controller.listener.onPlaybackEnded()
            }

            Player.STATE_BUFFERING -> {
                val exception = PlaybackException("Loading timeout", null, PlaybackException.ERROR_CODE_TIMEOUT)
                // Only the first BUFFERING state starts the 5000 ms timeout; later ones leave the
                // running timer alone. eventsEnabled is captured as it is at this moment.
                if (controller.progressTracker == null) {
                    controller.progressTracker =
                        DelayedTimer(5000L, PlayerErrorHandler(controller, exception, controller.eventsEnabled)).apply { start() }
                }
                controller.playerView?.findViewById<View>(R.id.bufferingView)?.visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (!controller.eventsEnabled && isPlaying) {
            controller.eventsEnabled = true
            controller.listener.onPlaybackStarted(player.videoSize.width, player.videoSize.height)
        }
        // A pause cancels the tick timer; the next start creates a new one.
        if (!isPlaying) {
            controller.timer?.cancel()
            controller.timer = null
            return
        }
        if (controller.timer != null) return
        // Built once, from the duration at the first start. For a duration of 20000 ms the marks
        // are 0, 5000, 10000, 15000 and 19000.
        if (controller.trackedUrls == null) {
            controller.player?.let { player ->
                val q = player.duration
                controller.trackedUrls = mutableListOf(
                    VolumeState.START to 0L,
                    VolumeState.FIRST_QUARTILE to (q * 0.25).toLong(),
                    VolumeState.MIDPOINT to (q * 0.50).toLong(),
                    VolumeState.THIRD_QUARTILE to (q * 0.75).toLong(),
                    VolumeState.COMPLETE to q - 1000,
                )
            }
        }
        // A mutable holder shared with TickTask, reset to -1 for each new timer.
        val previousProgress = Ref.IntRef()
        previousProgress.element = -1
        // Timer runs its task on a background thread; this main-looper handler is handed to
        // TickTask alongside it.
        val mainHandler = Handler(Looper.getMainLooper())
        controller.timer = Timer().apply {
            // The first tick runs immediately, then one every 100 ms at a fixed rate.
            scheduleAtFixedRate(TickTask(mainHandler, controller, previousProgress), 0, 100)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        controller.player?.let { player ->
            player.seekTo(player.currentPosition)
            player.prepare()
            if (controller.progressTracker == null) {
                (PlayerErrorHandler(controller, error, controller.eventsEnabled)).also { errorHandler ->
                    controller.progressTracker = DelayedTimer(5000L, errorHandler).apply {
                        start()
                    }
                }
            }
        }
    }
}
