/*
 * Turns each playback position update into a remaining-seconds countdown shown on the ad view.
 */
package ru.elsator

internal class PlaybackPositionListener(private val view: BaseAdView) : Function1<Long, Unit> {
    override fun invoke(playbackPosition: Long) {
        val remainingTime = view.calcRemainingSeconds(playbackPosition)
        view.updateCountdown(remainingTime)
    }
}
