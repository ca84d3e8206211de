/*
 * Control surface that callers receive for a loaded instream ad, covering playback, player view
 * placement and styling through a callback that is handed a CustomPlayer.
 */
package ru.elsator.ads.instream

import android.view.ViewGroup

import androidx.annotation.Keep

@Keep
interface InstreamAd {

    @Keep
    fun start()

    @Keep
    fun attachPlayerView(container: ViewGroup)

    @Keep
    fun setVolume(levelPercent: Float)

    @Keep
    fun skip()

    @Keep
    fun getVideoCount(): Int

    @Keep
    fun customize(customizer: (CustomPlayer) -> Unit)

    @Keep
    fun handleClick()

    @Keep
    fun setInstreamAdPlaybackListener(listener: InstreamAdPlaybackListener?)

    @Keep
    fun stop()
}
