/*
 * A RecyclerView that paints a moving gradient over its item views while a ShimmerDrawable runs.
 * The constructor copies the XML attributes into the drawable, makes this view its callback, and
 * builds the gradient and animator. Layout passes give the drawable the view's size, which
 * rebuilds the gradient and, with autoStart, starts it. Attach, detach and visibility changes
 * start or stop the sweep, and setShimmerEnabled controls it directly.
 */
package com.norroria.welreza.client.android.ui.shared.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R

internal class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val shimmerDrawable = ShimmerDrawable()

    /**
     * -1 marks an unset number attribute (colors ask hasValue, as opaque white is -1 too), and the
     * drawable then keeps its defaults.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ShimmerRecyclerView, 0, 0).apply {
            try {
                getColor(R.styleable.ShimmerConstraintLayout_color, -1)
                    .takeIf { hasValue(R.styleable.ShimmerConstraintLayout_color) }?.let { baseColor -> shimmerDrawable.setBaseColor(baseColor) }
                getColor(R.styleable.ShimmerConstraintLayout_shimmerColor, -1)
                    .takeIf { hasValue(R.styleable.ShimmerConstraintLayout_shimmerColor) }
                    ?.let { shimmerColor -> shimmerDrawable.setHighlightColor(shimmerColor) }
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
        // The offscreen hardware layer makes SRC_IN blend with the item views only, not with what
        // lies behind the list.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // With this callback and the verifyDrawable override, each invalidateSelf from the
        // animator redraws the list.
        shimmerDrawable.callback = this
        // Applies the values read above. Bounds are empty until the first layout, so nothing is
        // drawn before then.
        shimmerDrawable.rebuild()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The items are drawn first, so SRC_IN can use their pixels as destination. While stopped,
        // the items show without the gradient.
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

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // setBounds triggers onBoundsChange only when the size changes, which rebuilds the
        // gradient for the new width.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    /**
     * start does nothing while the sweep is running. stop cancels it, and dispatchDraw then skips
     * the gradient.
     */
    fun setShimmerEnabled(isEnabled: Boolean) = if (isEnabled) shimmerDrawable.start()
    else shimmerDrawable.stop()

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        // Showing the list restarts the sweep only if autoStart is set. Any other visibility stops
        // it, so a hidden list runs no animator.
        if (visibility == VISIBLE) {
            shimmerDrawable.startIfAutoStart()
        } else {
            shimmerDrawable.stop()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == shimmerDrawable
    }
}
