/*
 * A FrameLayout that inflates the ad player layout and, once given a positive aspect ratio, fits
 * its surface view to that ratio inside the offered bounds. Each visibility change is passed to an
 * optional callback as the view's shown state. The theming setters restyle the view's background,
 * the buffering progress bar and the timeline view, all found by id in the inflated layout.
 */
package ru.elsator

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ru.elsator.ads.instream.CustomPlayer
import ru.elsator.presentation.TimelineView

class AdPlayerView(
    context: Context, attrs: AttributeSet?, defStyleAttrs: Int,
) : FrameLayout(context, attrs, defStyleAttrs), CustomPlayer {
    constructor(context: Context) : this(context, null, 0)

    var onVisibilityChanged: ((Boolean) -> Unit)? = null

    /**
     * A negative or NaN value is ignored and the previous ratio is kept. Zero, the default, turns
     * ratio fitting off.
     */
    var aspectRation: Float = 0f
        set(value) {
            if (!(value.isNaN() || value < 0)) {
                field = value
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.buzz_ads_player, this, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        if (aspectRation > 0) {
            // Example: with 1000x500 bounds and a ratio of 1.5, the current ratio is 2.0, which is
            // above 1.5, so the width becomes round(500*1.5)=750. With 600x1000, the current ratio
            // is 0.6, so the height becomes round(600/1.5)=400.
            val currentAspectRatio: Float = width / height.toFloat()
            if (currentAspectRatio > aspectRation) {
                width = Math.round(height * aspectRation)
            } else {
                height = Math.round(width * (1 / aspectRation))
            }
            // The fitted size goes into the surface's layout params, which the next layout pass
            // applies.
            findViewById<SurfaceView>(R.id.surfaceView).apply {
                val params = layoutParams
                params.width = width
                params.height = height
                layoutParams = params
            }
            // Under an AT_MOST spec, the fitted size is forced as EXACTLY so the frame wraps the
            // fitted surface; otherwise the parent's own specs stand.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST || MeasureSpec.getMode(
                    heightMeasureSpec
                ) == MeasureSpec.AT_MOST
            ) {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This reports isShown, which is true only when this view and every ancestor are visible,
        // rather than the visibility argument.
        onVisibilityChanged?.invoke(isShown)
    }

    // Theming
    override fun setBackground(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    override fun setLoaderRes(backgroundRes: Int, indeterminateRes: Int) {
        findViewById<ProgressBar?>(R.id.bufferingView)?.let { progressBar ->
            progressBar.setBackgroundResource(backgroundRes)
            // The old drawable's bounds are copied onto the replacement so the spinner keeps its
            // position and size.
            val bounds: Rect = progressBar.indeterminateDrawable.bounds
            progressBar.indeterminateDrawable =
                ContextCompat.getDrawable(progressBar.context, indeterminateRes)
            progressBar.indeterminateDrawable.bounds = bounds
        }
    }

    fun setProgressBarBackgroundColor(@ColorInt color: Int) {
        (findViewById<TimelineView>(R.id.timeline)).backgroundTimeColor = color
    }

    override fun setProgressBarColor(@ColorInt color: Int) {
        (findViewById<TimelineView>(R.id.timeline)).progressColor = color
    }

    override fun showProgressBar(visible: Boolean) {
        (findViewById<TimelineView>(R.id.timeline))?.let {
            // GONE, unlike INVISIBLE, also frees the timeline's layout space.
            it.visibility = if (visible) VISIBLE else GONE
        }
    }
}
