/*
 * Drives a full-screen ad inside a host activity: it inflates the layout, fills in the brand, icon
 * and texts, and shows either a cover image or a video player. A countdown comes from a
 * CountdownTimer for image media or from the player's progress for video, and updateCountdown
 * shows each second until zero reveals the close button and marks the ad COMPLETED. The timer and
 * the video controller live in fields, so they survive bindView running again after a
 * configuration change. Resume restarts them and the first resume reports the show, pause stops
 * them, and destroy ends them. Subclasses supply the layout, listener, timer length and seconds
 * conversion.
 */
package ru.elsator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.util.Log
import android.view.ViewStub
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import ru.elsator.presentation.activity.engines.BaseAdEngine

internal abstract class BaseAdView(
    val ad: AdResponse,
    val withSound: Boolean,
) : AdEngine {

    var lastProgress: Int? = null
    /**
     * Created in bindView only for image media in TIMER status, and set to null when the countdown
     * reaches zero.
     */
    var timer: CountdownTimer? = null
    /**
     * Created once in bindVideo and reused by later binds; for video its progress drives the
     * countdown.
     */
    var videoController: VideoPlayerController? = null
    private var closeButton: ImageView? = null
    lateinit var bottomSheet: AdInfoDialog
    private var countdownView: TextView? = null
    private var contentContainer: FrameLayout? = null
    private var soundLayout: FrameLayout? = null
    private var errorView: View? = null
    /**
     * Guards the one-time onAdShown report in onAdShown2.
     */
    private var shown = false
    /**
     * Stays TIMER until the countdown reaches zero, then becomes COMPLETED; with ERROR, bindView
     * shows only the error stub.
     */
    var status = BaseAdEngine.Status.TIMER

    abstract val listener: AdListener

    abstract val layoutId: Int

    /**
     * Time in ms after which the ad can be closes
     * */
    abstract val timerDuration: Long

    abstract val isSkippable: Boolean

    /**
     * Recalculate remaining time, returned by ExoPlayer's subsystems, in seconds.
     * */
    abstract fun calcRemainingSeconds(remainingTime: Long): Int

    open fun close(activity: Activity) {
        listener.onAdStarted()
        activity.finish()
    }

    /**
     * Build all the views that constitute an ad layout, fill them with payload
     * */
    fun bindView(activity: Activity, isDarkMode: Boolean) {
        // The wrapper overrides uiMode, so the inflated layout resolves night or day resources
        // from isDarkMode whatever the system setting is.
        val themedContext =
            ContextThemeWrapper(activity, R.style.BuzzAdsAdActivityTheme).apply {
                applyOverrideConfiguration(Configuration().apply {
                    uiMode =
                        if (isDarkMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
                })
            }
        // Inflating with a null parent leaves the view unattached, and setContentView replaces any
        // earlier layout, which is why every view is looked up again on each bind.
        activity.setContentView(
            LayoutInflater.from(themedContext).inflate(layoutId, null, false)
        )

        countdownView = activity.findViewById(R.id.countdown)

        // Lookups use ?. so a layout lacking a view is skipped; only adIcon is forced with !! and
        // throws if it is absent.
        closeButton = activity.findViewById<ImageView?>(R.id.closeBtn)?.apply {
            ViewUtils.setOnClickListener(this, EngineCloseClickHandler(this@BaseAdView, activity))
        }
        activity.findViewById<AppCompatImageView?>(R.id.menuBtn)
            ?.let { ViewUtils.setOnClickListener(it, DialogClickHandler(this, activity)) }

        activity.findViewById<AppCompatButton?>(R.id.actionButton)?.apply {
            text = ad.brand ?: context.getString(R.string.buzz_ads_default_action_button_text)
            ViewUtils.setOnClickListener(this, InfoDialogClickListener(this@BaseAdView))
        }

        activity.findViewById<ImageView?>(R.id.adIcon)!!.apply {
            // The icon is hidden when there is no bitmap, and the image is clipped to the view's
            // outline.
            visibility = if (ad.image?.bitmap != null) View.VISIBLE else View.GONE
            clipToOutline = true
            setImageBitmap(ad.image?.bitmap)
        }

        activity.findViewById<TextView?>(R.id.adDescription)
            .setTextOrHide(ad.description)
        activity.findViewById<TextView?>(R.id.adTitle)
            .setTextOrHide(ad.title)
        activity.findViewById<TextView?>(R.id.adDomain)
            .setTextOrHide(ad.domain)

        // In ERROR status the texts are still filled in, but media and the countdown are skipped.
        if (status == BaseAdEngine.Status.ERROR) {
            errorView = activity.findViewById(R.id.stubVideoError)
            bindError(activity)
            return
        }

        if (ad.media is ImageItem) {
            showCover(activity)
        } else {
            bindVideo(activity)
        }

        // Seconds left come from the reused timer for images and from duration minus position for
        // video; for example, 30000 and 12000 pass 18000 to calcRemainingSeconds. Any status other
        // than TIMER gives 0.
        val seconds = when (status) {
            BaseAdEngine.Status.TIMER -> {
                if (ad.media is ImageItem) {
                    (timer ?: CountdownTimer(
                        timerDuration,
                        CountdownTickHandler(this),
                        1000L,
                    ).also { timer = it }).ticksRemaining
                } else {
                    videoController?.onProgress = PlaybackPositionListener(this)
                    videoController?.run { calcRemainingSeconds(duration - position) } ?: 0
                }
            }

            else -> 0
        }

        // A zero result still reaches updateCountdown, which hides the countdown again and shows
        // the close button; a negative result leaves the countdown as the layout set it.
        if (seconds >= 0) {
            countdownView?.visibility = View.VISIBLE
            updateCountdown(seconds)
        }
    }

    /**
     * Replaces the ad content with the error stub and lets the user close at once.
     */
    private fun bindError(activity: Activity) {
        countdownView?.visibility = View.GONE
        closeButton?.visibility = View.VISIBLE
        errorView?.visibility = View.VISIBLE
        contentContainer?.visibility = View.INVISIBLE
        soundLayout?.visibility = View.GONE
    }

    /**
     * The listener hears onAdClosed before the view intent starts; any exception from parsing or
     * starting it is logged at debug level and swallowed.
     */
    fun openLink(context: Context) {
        listener.onAdClosed()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.url)))
        } catch (e: Exception) {
            AdLogger.log(Log.DEBUG, null, e)
        }
    }

    /**
     * Zero ends the countdown, and the status check stops a second zero from calling onAdReady
     * again; any other value, negatives included, is shown as text.
     */
    fun updateCountdown(seconds: Int) {
        when {
            // Handle timer expiration
            seconds == 0 -> {
                countdownView?.visibility = View.GONE
                closeButton?.visibility = View.VISIBLE

                if (status != BaseAdEngine.Status.COMPLETED) {
                    status = BaseAdEngine.Status.COMPLETED
                    // After these are let go, pause, resume and destroy no longer touch the timer,
                    // and the player stops feeding progress to this view.
                    timer = null
                    videoController?.onProgress = null
                    listener.onAdReady()
                }
            }

            else -> countdownView?.run { text = seconds.toString() }
        }
    }

    protected abstract fun showCover(activity: Activity)

    // Video player related
    protected fun bindVideo(activity: Activity) {
        // The cast expects all non-image media to be MediaFileEvents; any other type throws
        // ClassCastException here.
        val media = ad.media as MediaFileEvents
        val mediaFile = media.mediaFile

        // Reusing the controller on a rebind keeps its playback; repeatMode is set only when the
        // controller is first created.
        videoController = (videoController ?: VideoPlayerController(VideoPlayerListener(this)).apply {
            repeatMode = 1
        })

        contentContainer = activity.findViewById(R.id.contentContainer)
        // checkNotNull throws IllegalStateException if the layout has no contentContainer.
        val context = checkNotNull(contentContainer).context
        // A new player view is built on every bind and attached to the reused controller.
        val playerView = AdPlayerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).also {
                it.gravity = Gravity.CENTER
            }
            // Width over height as floats, for example 1920 by 1080 gives about 1.78.
            aspectRation = mediaFile.width.toFloat() / mediaFile.height
            setProgressBarBackgroundColor(Color.BLACK)
            ViewUtils.setOnClickListener(this, ViewContextAction(this@BaseAdView))
        }
        contentContainer?.addView(playerView)
        videoController?.attachView(playerView)

        // Takes 2 dp from the bottom padding and adds 2 dp to the bottom margin, so the space
        // below the content stays the same; each bind does this on a newly inflated view, so the
        // change doesn't add up.
        activity.findViewById<View>(R.id.adInfoContainer).apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom - ViewUtils.dpToPx(2)
            )
        }.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin += ViewUtils.dpToPx(2)
            }
        }

        syncSoundSwitcher(activity)
        errorView = activity.findViewById(R.id.stubVideoError)

        videoController?.load(
            info = ad.info,
            url = mediaFile.url,
            resumePosition = null,
        )
    }

    private fun syncSoundSwitcher(activity: Activity) {
        // A ViewStub can be inflated only once, and each bind's new layout brings a fresh stub.
        soundLayout = activity.findViewById<ViewStub>(R.id.soundViewStub).inflate() as FrameLayout

        (soundLayout?.findViewById<AppCompatCheckBox?>(R.id.soundCheckBox)?.apply {
            // The box starts checked only at full volume 1f; any other level, or no controller at
            // all, leaves it unchecked.
            val volume = videoController?.volumeLevel ?: 0f
            isChecked = volume == 1f
            setOnCheckedChangeListener { button, isChecked ->
                onSoundChanged(button, isChecked)
            }
        })
    }

    /**
     * Checked sets the volume to 1f and unchecked sets it to 0f, the same two values
     * syncSoundSwitcher reads back.
     */
    private fun onSoundChanged(button: CompoundButton, isChecked: Boolean) {
        videoController?.run {
            val volume = if (isChecked) 1f else 0f
            setVolume(volume)
        }
    }

    internal abstract fun isVideoPlaying(): Boolean

    /**
     * Runs on every resume: when isVideoPlaying is true, the player and the timer continue. Only
     * the first call reports onAdShown, and for image ads it also reports onAdCompleted at once.
     */
    internal fun onAdShown2() {
        if (isVideoPlaying()) {
            videoController?.resume()
            timer?.start()
        }
        if (!shown) {
            shown = true
            listener.onAdShown()

            if (ad.media is ImageItem) {
                listener.onAdCompleted()
            }
        }
    }

    /** Binds the ad's layout into the activity; the engine's flag picks the dark theme. */
    override fun create(activity: Activity) = bindView(activity, withSound)

    /** A new configuration gets the layout again; the timer and the player carry over. */
    override fun orientationChanged(activity: Activity, newConfig: Configuration) = bindView(activity, withSound)

    /**
     * Every resume goes through onAdShown2, whose shown flag keeps the listener from hearing
     * onAdShown twice.
     */
    override fun resume(activity: Activity) = onAdShown2()

    /**
     * Stops both sources of countdown updates; resume restarts them through onAdShown2.
     */
    override fun pause(activity: Activity) {
        videoController?.pause()
        timer?.pause()
    }

    /**
     * Ends the timer and the player together with the activity.
     */
    override fun destroy(activity: Activity) {
        timer?.cancel()
        videoController?.release(true)
    }

    // Shows the text, or hides the view when there is none.
    private fun TextView?.setTextOrHide(value: String?) {
        this ?: return
        text = value
        // Null and empty text both hide the view, after the text has been assigned.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
