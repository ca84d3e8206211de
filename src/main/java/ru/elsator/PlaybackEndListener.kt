/*
 * On each playing-state callback, it ignores the flag and calls onPlaybackEnded only when the
 * controller's player reports STATE_ENDED.
 */
package ru.elsator

import androidx.media3.common.Player

class PlaybackEndListener(
    private val controller: AdPlayer,
) : (Boolean) -> Unit {

    override fun invoke(isPlaying: Boolean) {
        controller.volumeController?.player?.let { player ->
            if (player.playbackState == Player.STATE_ENDED) {
                controller.onPlaybackEnded()
            }
        }
    }
}
