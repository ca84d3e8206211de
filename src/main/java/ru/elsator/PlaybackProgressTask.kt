/*
 * Runs one playback progress tick. It updates the timeline fraction and calls onProgress with the
 * remaining time once each time the whole-second position changes. It also fires the first pending
 * tracked URL once the position reaches that URL's offset. If there is no player, nothing happens.
 */
package ru.elsator

import kotlin.jvm.internal.Ref
import ru.elsator.presentation.TimelineView

internal class PlaybackProgressTask(
    private val playback: VideoPlayerController,
    private val lastSecond: Ref.IntRef
) : Runnable {

    override fun run() {
        val player = playback.player ?: return
        val position = player.currentPosition

        playback.playerView?.let { view ->
            val p = position.toFloat() / playback.duration
            view.findViewById<TimelineView>(R.id.timeline)?.progressFraction = p
        }

        // For example, positions of 1200 and 1900 both give 1, so onProgress fires only once for
        // that second.
        val current = (position/1000).toInt()
        if (lastSecond.element != current) {
            lastSecond.element = current
            playback.onProgress?.invoke(playback.duration - position)
        }
        // Only the head entry is checked, so at most one event fires per run and later entries
        // wait until earlier ones are removed.
        val pend = playback.trackedUrls?.firstOrNull()
        if (pend != null && position >= pend.second) {
            playback.trackEvent(pend.first)
            playback.trackedUrls?.remove(pend)
        }
    }
}
