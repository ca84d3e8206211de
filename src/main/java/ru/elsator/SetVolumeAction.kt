/*
 * Applies a volume to the ad player, creating its video controller on first use.
 */
package ru.elsator

internal class SetVolumeAction(
    private val owner: AdPlayer,
    private val volume: Float,
) : () -> Unit {
    override fun invoke() {
        owner.run {
            // The controller is built lazily, with mute and unmute events suppressed and progress
            // sent to a time-left listener.
            if (videoController == null) {
                videoController = VideoPlayerController(
                    VideoAdPlaybackTracker(this)
                ).apply {
                    onProgress = TimeLeftListener(this@run)
                    suppressedEvents = listOf(VolumeState.MUTE, VolumeState.UNMUTE)
                }
            }
            // Values outside 0 to 1 are only logged.
            if (volume < 0 || volume > 1) {
                AdLogger.i("Volume should be between 0f and 1f")
            } else {
                owner.videoController?.setVolume(volume)
            }
        }
    }
}
