/*
 * Shows a row of up to five step icons joined by progress bars, and draws every step below
 * activeIconOrdinal as complete. Assigning progressIcons shows or hides each slot and then
 * redraws. selectIcon moves the ordinal, either at once or by animating the bar into the next step
 * and advancing when that bar finishes, after which barAnimationListener is told. refreshProgress
 * rebuilds every icon tint and bar level from activeIconOrdinal alone, so any change to that value
 * goes through assignActiveIconOrdinal.
 */
package com.norroria.welreza.client.android.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.lottie.applyTint
import com.norroria.welreza.client.android.databinding.LayoutIconProgressBarBinding
import com.norroria.welreza.client.android.ui.shared.widget.FlatProgressBar
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible

class IconProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutIconProgressBarBinding

    /**
     * Slot i pairs icon i with the bar drawn before it. Slot 0 has no bar, so bar names run one
     * behind icon names (lav2 goes with fpb1).
     */
    private lateinit var iconAndBarViews: List<Pair<LottieAnimationView, FlatProgressBar?>>

    /**
     * Count of completed steps: icons at indexes below this value are drawn as done and their bars
     * are filled. A value of 0 means no step is done.
     */
    private var activeIconOrdinal = 0
    private var activeProgressBar: FlatProgressBar? = null
    private var activeAnimationView: LottieAnimationView? = null

    private val defaultPrimaryColor = R.color.common_xenon
    private val defaultSecondaryColor = R.color.grayscale_stone

    var barAnimationListener: AnimationListener? = null

    /**
     * Slots past the end of the list are hidden together with their bars. Entries beyond the five
     * slots are ignored.
     */
    var progressIcons: List<ProgressIcon> = listOf()
        set(value) {
            field = value
            applyIconsToViews()
            refreshProgress()
        }

    init {
        // The binding must exist before refreshProgress walks iconAndBarViews. With the initial
        // empty list, nothing is drawn.
        inflateViews()
        refreshProgress()
    }

    private fun inflateViews() {
        binding = LayoutIconProgressBarBinding.inflate(LayoutInflater.from(context), this@IconProgressBar, true)

        iconAndBarViews = binding.run {
            listOf(
                lav1 to null,
                lav2 to fpb1,
                lav3 to fpb2,
                lav4 to fpb3,
                lav5 to fpb4,
            )
        }
    }

    private fun applyIconsToViews() {
        iconAndBarViews.forEachIndexed { index, iconAndBar ->
            iconAndBar.updateIconAndBar(progressIcons.getOrNull(index))
        }
    }

    fun selectIcon(ordinal: Int, animate: Boolean = false) {
        // Accepts values from 0 through the slot count, so selectIcon(5) marks all five steps
        // complete.
        if (ordinal < 0 || ordinal > iconAndBarViews.size) return

        // The animated path sets the ordinal one short and lets the bar finish the step:
        // selectIcon(3, true) marks indexes 0 and 1 done, animates fpb2 into lav3, and raises the
        // ordinal to 3 when the bar finishes. Ordinal 1 takes the plain path because slot 0 has no
        // bar.
        if (ordinal > 1 && animate) {
            assignActiveIconOrdinal(ordinal - 1)
            startBarAnimation()
        } else if (ordinal != activeIconOrdinal) {
            assignActiveIconOrdinal(ordinal)
        }
    }

    private fun Pair<LottieAnimationView, FlatProgressBar?>.updateIconAndBar(
        progressIcon: ProgressIcon?,
    ) {
        if (progressIcon != null) {
            first.setImageResource(progressIcon.drawableRes)
            first.makeVisible()
            second?.makeVisible()
        } else {
            first.makeGone()
            second?.makeGone()
        }
    }

    private fun refreshProgress() {
        // Stopping first keeps a running bar or Lottie clip from running on while the views are
        // redrawn.
        stopAnimations()

        iconAndBarViews.forEachIndexed { index, iconAndBar ->
            val progressIcon = progressIcons.getOrNull(index) ?: return@forEachIndexed
            val progress: Float

            if (index < activeIconOrdinal) {
                progress = 1F

                val primaryColor = progressIcon.primaryColor ?: defaultPrimaryColor

                // Only the most recently completed step plays its Lottie clip, tinted with its
                // primary color. Earlier completed steps get a static tinted drawable instead.
                if (index == activeIconOrdinal - 1 && progressIcon.lottieAnimationRes != null) {
                    // Icon updates are posted to the view's message queue, while bar progress is
                    // set right away.
                    post {
                        iconAndBar.first.apply {
                            setAnimation(progressIcon.lottieAnimationRes)
                            applyTint(color = getColor(primaryColor))
                            playAnimation()
                        }

                        activeAnimationView = iconAndBar.first
                    }
                } else {
                    post {
                        iconAndBar.first.setImageDrawable(ContextExtensions.getTintedDrawable(context, progressIcon.drawableRes, primaryColor))
                    }
                }
            } else {
                progress = 0F

                post {
                    iconAndBar.first.setImageDrawable(ContextExtensions.getTintedDrawable(context, progressIcon.drawableRes, progressIcon.secondaryColor ?: defaultSecondaryColor))
                }
            }

            iconAndBar.second?.setProgress(progress)
        }
    }

    private fun assignActiveIconOrdinal(value: Int) {
        activeIconOrdinal = value

        refreshProgress()
    }

    fun stopAnimations() {
        activeProgressBar?.stopAnimation()
        activeAnimationView?.cancelAnimation()
    }

    private fun startBarAnimation() {
        // Animates the bar that leads into the icon at activeIconOrdinal. A slot without a bar
        // leaves the state unchanged.
        val progressBar = iconAndBarViews[activeIconOrdinal].second ?: return

        progressBar.setAnimationListener(
            object : FlatProgressBar.AnimationListener {
                override fun onAnimationFinished(view: FlatProgressBar) {
                    // Raising the ordinal by one redraws the reached icon as done and starts its
                    // clip, before the external listener is notified.
                    assignActiveIconOrdinal(activeIconOrdinal + 1)

                    activeProgressBar = null

                    barAnimationListener?.onAnimationEnd()
                }
            },
        )

        activeProgressBar = progressBar

        progressBar.startAnimation()
    }

    interface AnimationListener {
        fun onAnimationEnd()
    }

    /**
     * drawableRes, both colors and lottieAnimationRes are resource ids. A null color falls back to
     * common_xenon or grayscale_stone.
     */
    data class ProgressIcon(
        val drawableRes: Int,
        val primaryColor: Int? = null,
        val secondaryColor: Int? = null,
        val lottieAnimationRes: Int? = null,
    )
}
