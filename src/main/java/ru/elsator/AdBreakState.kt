/*
 * Plays a queue of video ads as one instream break behind the InstreamAd interface.
 * attachPlayerView must run first, on the main thread: it sets up the container's badge, info and
 * action views, builds an AdPlayerView, creates or reuses a VideoPlayerController and inserts the
 * player into the container. start then checks that the player is attached and nothing is playing,
 * and playNext takes ads from the queue one at a time into the controller. It removes the player
 * once the queue is empty. The other public calls post action objects to the main thread, and
 * failures go to the playback listener as AdException.
 */
package ru.elsator

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.util.LinkedList
import ru.elsator.ads.error.AdException
import ru.elsator.ads.instream.InstreamAd
import ru.elsator.ads.instream.InstreamAdPlaybackListener

internal class AdBreakState(videoAds: LinkedList<VideoAdImpl>) : InstreamAd {
    /**
     * Fixed at construction, so videoCount keeps the original size while the queue drains.
     */
    private val adCount: Int
    private val priority: Int
    /**
     * Ids of every ad in the break, captured once and sent with each show and stop analytics
     * event.
     */
    private val infos: ArrayList<AdInfo>
    private val queue: LinkedList<VideoAdImpl>
    /**
     * Every failure report goes through a safe call, so with no listener set, failures are dropped
     * silently.
     */
    private var playbackListener: InstreamAdPlaybackListener? = null
    /**
     * These public fields are read and changed by the action and listener objects built with this
     * instance. For example, ClearPlayerViewAction removes this view from its parent.
     */
    var playerView: AdPlayerView? = null
    var controller: VideoPlayerController? = null
    /**
     * A non-null value makes start refuse to run again, and showInfoDialog needs it to open.
     */
    var currentAd: VideoAdImpl? = null
    /**
     * While this dialog is showing, playNext does nothing and no second dialog opens.
     */
    var dialog: AdInfoDialog? = null
    override val videoCount: Int
        get() = adCount

    init {
        adCount = videoAds.size
        // The first ad's priority goes to analytics; an empty list or any null link in the chain
        // gives -1.
        priority = videoAds.firstOrNull()?.video?.info?.priority ?: -1
        infos = ArrayList(videoAds.map { it.adData.id })
        // The caller's list is kept, not copied, so the poll in playNext removes ads from it too.
        queue = videoAds
    }

    override fun attachPlayerView(container: ViewGroup) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            playbackListener?.onFailed(AdException("You should call customize from main thread only"))
            return
        }
        // Only a player still inside a parent blocks this. Once it is removed, a new call builds a
        // fresh player.
        if (playerView?.parent != null) {
            playbackListener?.onFailed(AdException("Player view was already attached"))
            return
        }
        // Only direct children are checked.
        if (container.children.filter { it is AdPlayerView }.any()) {
            playbackListener?.onFailed(AdException("Another ad is attached to this container"))
            return
        }
        try {
            container.apply {
                // The property reference supplies the view id through get() and its name for the
                // error message.
                val badgeId = ::adBadge
                val badge = findViewById<View>(badgeId.get())
                    ?: throw AdException("View for ${badgeId.name} is required")
                badge.visibility = View.VISIBLE
                (badge as TextView).setText(R.string.buzz_ads_ad)
                val infoBtnId = ::adInfoBtn
                val infoBtn = findViewById<View>(infoBtnId.get())
                    ?: throw AdException("View for ${infoBtnId.name} is required")
                infoBtn.visibility = View.VISIBLE
                infoBtn.setOnClickListener {
                    showInfoDialog(this@AdBreakState, container, it)
                }
                val actionBtnId = ::adActionBtn
                val actionBtn = findViewById<View>(actionBtnId.get())
                    ?: throw AdException("View for ${actionBtnId.name} is required")
                actionBtn.visibility = View.VISIBLE
                (actionBtn as TextView).apply {
                    setOnClickListener {
                        onActionClick(this@AdBreakState, it)
                    }
                    setText(R.string.buzz_ads_default_action_button_text)
                }
            }
        } catch (ex: Exception) {
            // A failed cast to TextView lands here too, wrapped into an AdException that keeps its
            // message.
            playbackListener?.onFailed(ex as? AdException ?: AdException(ex.message))
        }
        val player = AdPlayerView(container.context)
        player.apply {
            setOnVisibilityChanged(VisibilityChangeHandler(this@AdBreakState))
            addOnAttachStateChangeListener(
                PlayerViewDetachListener(
                    playerView = this,
                    player = this@AdBreakState
                )
            )
        }
        player.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            keepScreenOn = true // Screen Will Stay On During Playback
            showProgressBar(false)
            setBackground(Color.BLACK)
        }
        playerView = player
        // The controller is created once and reused on later attaches; mute and unmute cues are
        // suppressed.
        controller = controller ?: VideoPlayerController(VideoAdPlaybackTracker(this)).apply {
            onProgress = TimeLeftListener(this@AdBreakState)
            suppressedEvents = listOf(AdCue.MUTE, AdCue.UNMUTE)
        }
        playerView?.let {
            controller?.attachView(it)
        }
        // Index 0 draws the player first, so it sits under the badge and buttons.
        container.addView(player, 0)
    }

    override fun start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            playbackListener?.onFailed(AdException("You should call customize from main thread only"))
            return
        }
        if (playerView?.parent == null) {
            playbackListener?.onFailed(AdException("Player view isn't attached"))
            return
        }
        // An empty queue is reported with the same message as a break already playing.
        if (currentAd != null || queue.isEmpty()) {
            playbackListener?.onFailed(AdException("Ad was already started"))
            return
        }
        // onStarted fires before the first ad loads; the show event is sent after playNext.
        playbackListener?.onStarted()
        playNext()
        Analytics2.reportEvent(BannerShowEvent(infos, adCount, priority))
    }

    override fun stop() {
        AdUtils2.runOnMainThread(ClearPlayerViewAction(this))
        Analytics2.reportEvent(AdStopEvent(infos, adCount, priority))
    }

    override fun customize(block: AdPlaybackController.() -> Unit) {
        AdUtils2.runOnMainThread(CustomizeAction(this, block))
    }

    override fun handleClick() {
        AdUtils2.runOnMainThread(AdClickAction(this))
    }

    override fun setInstreamAdPlaybackListener(listener: InstreamAdPlaybackListener?) {
        playbackListener = listener
    }

    override fun setVolume(volume: Float) {
        AdUtils2.runOnMainThread(SetVolumeAction(this, volume))
    }

    override fun skip() {
        AdUtils2.runOnMainThread(SkipAdAction(this))
    }

    private fun playNext() {
        // With the info dialog open, nothing is taken from the queue and the current state stays.
        if (dialog?.isShowing == true) return
        val next = queue.poll()
        // When the queue is exhausted, removing the player ends the break; currentAd still holds
        // the last ad.
        if (next == null) {
            (playerView?.parent as? ViewGroup)?.removeView(playerView); return
        }
        currentAd = next
        next.tracker.send(next.owner, EventType.LOAD, next.adData)
        val file = next.video.media.file
        // For example, a 1920x1080 file gives 1.777; a zero height yields Infinity or NaN from
        // float division.
        playerView?.setAspectRation(file.width.toFloat() / file.height)
        playerView?.invalidate()

        controller?.load(next.adData, file.url, null)
        // Playback starts right after load, with no wait for a separate start call.
        controller?.resume()
    }

    companion object {
        private fun showInfoDialog(player: AdBreakState, container: ViewGroup, view: View) {
            val ad = player.currentAd
            // Guards against stacking dialogs and against clicks before the first ad has been
            // taken.
            if (player.dialog?.isShowing == true || ad == null) {
                AdLogger.e(4, "Can't open info dialog. It is showing or no current ad", null)
                return
            }
            val dialog =
                AdInfoDialog(
                    context = container.context,
                    closeTimeSec = ad.hideAllowed,
                    info = ad.video.advertiserInfo,
                    juristicPerson = ad.video.juristicInfo,
                    endListener = PlaybackEndListener(player)
                )
            dialog.show()
            // Stored so playNext and later clicks can see that the dialog is showing.
            player.dialog = dialog
        }

        private fun onActionClick(player: AdBreakState, view: View) {
            // The action button goes the same way as handleClick.
            AdUtils2.runOnMainThread(AdClickAction(player))
        }
    }
}
