/*
 * A ConstraintLayout that paints a moving gradient over its children while a ShimmerDrawable runs.
 * The constructor copies the XML attributes into the drawable, hooks the drawable to this view,
 * and builds its gradient and animator. Each layout sets the drawable's bounds, which rebuilds the
 * gradient and, with autoStart, starts the sweep. Attaching to and detaching from the window start
 * and stop the animation, and setShimmerEnabled does the same on demand.
 */
package com.norroria.welreza.client.android.ui.shared.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norroria.welreza.client.android.R

internal class ShimmerConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val shimmerDrawable = ShimmerDrawable()

    init {
        // An unset attribute (-1 for the numbers; opaque white is -1 too, so colors ask hasValue)
        // leaves the drawable its own default.
        context.obtainStyledAttributes(attrs, R.styleable.ShimmerConstraintLayout, 0, 0).apply {
            try {
                getColor(R.styleable.ShimmerConstraintLayout_color, -1)
                    .takeIf { hasValue(R.styleable.ShimmerConstraintLayout_color) }?.let { baseColor -> shimmerDrawable.setBaseColor(baseColor) }
                getColor(R.styleable.ShimmerConstraintLayout_shimmerColor, -1)
                    .takeIf { hasValue(R.styleable.ShimmerConstraintLayout_shimmerColor) }
                    ?.let { shimmerColor -> shimmerDrawable.setHighlightColor(shimmerColor) }
                // autoStart defaults to false, so without the attribute the shimmer waits for
                // setShimmerEnabled(true).
                getBoolean(R.styleable.ShimmerConstraintLayout_autoStart, false)
                    .let { autoStart -> shimmerDrawable.setAutoStart(autoStart) }
                getInt(R.styleable.ShimmerConstraintLayout_angleDegree, -1)
                    .takeIf { it != -1 }
                    ?.let { angleDegree -> shimmerDrawable.setAngleDegrees(angleDegree.toFloat()) }
                getInt(R.styleable.ShimmerConstraintLayout_duration, -1)
                    .takeIf { it != -1 }
                    ?.let { duration -> shimmerDrawable.setDuration(duration.toLong()) }
                getFloat(R.styleable.ShimmerConstraintLayout_widthRatio, -1f)
                    .takeIf { it != -1f }
                    ?.let { widthRatio -> shimmerDrawable.setWidthRatio(widthRatio) }
            } finally {
                // Being in finally, the TypedArray is returned even if a getter throws.
                recycle()
            }
        }
        setWillNotDraw(false)
        // The hardware layer gives the view its own offscreen buffer, so the SRC_IN paint blends
        // only with the children's pixels and not with whatever lies behind the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Together with verifyDrawable accepting the drawable, this lets each invalidateSelf from
        // the animator invalidate this view and bring the next frame.
        shimmerDrawable.callback = this
        // Called after every setter, because the setters only store values. The bounds are still
        // empty here, so no gradient exists and nothing is drawn until the first layout.
        shimmerDrawable.rebuild()
    }

    /**
     * The shimmer is drawn after the children so SRC_IN can mask it to them, and only while it
     * runs.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (shimmerDrawable.isAnimating()) {
            shimmerDrawable.draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.startIfAutoStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmerDrawable.stop()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Drawable.setBounds calls onBoundsChange only when the rectangle changes, so the gradient
        // is rebuilt only when the view's size changes.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    /**
     * start does nothing while the sweep is running. stop cancels the animator, and dispatchDraw
     * then skips the shimmer.
     */
    fun setShimmerEnabled(isEnabled: Boolean) = if (isEnabled) shimmerDrawable.start()
    else shimmerDrawable.stop()

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == shimmerDrawable
    }
}
