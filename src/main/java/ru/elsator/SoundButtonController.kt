/*
 * Creates and drives the looping video player and the mute checkbox for a media ad.
 * attachSoundView builds the controller and the player view. checkViewState and hide act only on
 * the view held in viewRef, which this class never assigns, so viewRef must be set elsewhere
 * before they have any effect.
 */
package ru.elsator

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import ru.elsator.ads.nativeads.view.MediaAdView

// Контроллер кнопки звука для видео
internal class SoundButtonController(val media: AdRequest2, val info: ElsatorAd) {
    /**
     * Null until attachSoundView succeeds and replaced on every successful call; while it is null,
     * the player calls below do nothing.
     */
    var controller: VideoPlayerController? = null
    var viewRef: WeakReference<*>? = null
    var lastTimestamp: Long? = null
    var hideJob: Job? = null

    /**
     * Plays only when the view is attached, fully opaque and visible per isViewVisible, and pauses
     * in any other state. A missing or collected view leaves playback unchanged.
     */
    fun checkViewState() {
        (viewRef?.get() as View?)?.let { view ->
            if (view.isAttachedToWindow && view.alpha == 1F && view.isViewVisible())
                controller?.resume()
            else controller?.pause()
        }
    }

    fun hide(hide: Boolean) {
        // Captured first, before pause and release act on the controller.
        lastTimestamp = controller?.videoPosition
        hideJob?.cancel()
        hideJob = null
        controller?.pause()
        (viewRef?.get() as? AdPlayerView)?.visibility = View.GONE
        controller?.release(hide)
    }

    fun attachSoundView(mediaView: MediaAdView, audioPlayer: () -> PlayerListener?): AdPlayerView? {
        // Returns null when media is not a MediaFileEvents or has no mediaFile; the inner return
        // exits the whole method with the new view.
        return (media as? MediaFileEvents)?.mediaFile?.let {
            controller = VideoPlayerController(audioPlayer()).apply {
                repeatMode = 1
            }
            return AdPlayerView(mediaView.context).apply {
                layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    this.gravity = Gravity.CENTER
                }

                // Float division keeps the fraction, so 1280 by 720 gives about 1.78 rather than
                // 1.
                setAspectRation(it.width / it.height.toFloat())

                val soundCheckBox = AppCompatCheckBox(mediaView.context).also {
                    val lp = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.marginStart = 8.dpToPx
                    lp.bottomMargin = 10.dpToPx
                    lp.gravity = Gravity.BOTTOM
                    it.id = R.id.soundCheckBox
                    it.layoutParams = lp
                    it.setButtonDrawable(
                        ContextCompat.getDrawable(
                            mediaView.context,
                            R.drawable.buzz_ads_ic_sound
                        )
                    )
                    // Starts unchecked and hidden. Checking it later sets volume 1, and unchecking
                    // it sets volume 0.
                    it.isChecked = false
                    it.visibility = View.GONE
                }

                mediaView.setBackgroundColor(Color.BLACK)

                addView(soundCheckBox)
                mediaView.addView(this)

                // The listener is attached after isChecked is set above, so that initial
                // assignment triggers no volume change.
                soundCheckBox.setOnCheckedChangeListener(::onSoundCheckedChanged)
            }
        }
    }

    private fun onSoundCheckedChanged(view: CompoundButton?, checked: Boolean) {
        controller?.setVolume(if (checked) 1F else 0F)
    }
}
