/*
 * Handles a skip. If the playback position is still before the ad's skipOffset, it reports an
 * error, yet it still logs the skip event and pauses the player.
 */
package ru.elsator

internal class SkipAdAction(private val controller: AdPlayer) : () -> Unit {

    override fun invoke() {
        controller.videoAd?.let { ad ->
            val skipOffset = ad.skipOffset
            // Converts the position from milliseconds to seconds (4500 becomes 4.5); a missing
            // volume controller counts as 0.
            val playbackPos: Float = (controller.volumeController?.position ?: 0L).toFloat() / 1000

            if (skipOffset > playbackPos) {
                controller.playbackListener?.onVideoAdError(
                    ad,
                    "Skip error. You should close this ad after: $skipOffset, now: $playbackPos"
                )
            }

            Analytics2.reportEvent(SkipVideoInAppEvent(ad.adData.id, skipOffset < playbackPos, controller.skipCount))

            controller.volumeController?.run {
                player?.pause()
                player?.l()
            }
        }
    }
}
