/*
 * A LinearLayoutCompat that paints a moving gradient over its children while a ShimmerDrawable
 * runs. The constructor copies the XML attributes into the drawable, makes this view its callback,
 * and builds the gradient and animator. Each layout gives the drawable the view's size, which
 * rebuilds the gradient and, with autoStart, starts it. Window attach and detach start and stop
 * the sweep, and setShimmerEnabled controls it directly.
 */
package com.norroria.welreza.client.android.ui.shared.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.norroria.welreza.client.android.R

internal class ShimmerLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val shimmerDrawable = ShimmerDrawable()

    init {
        // An unset number reads as -1 and keeps the drawable's default. Colours are checked with
        // hasValue instead, since opaque white is also -1.
        context.obtainStyledAttributes(attrs, R.styleable.ShimmerLinearLayout, 0, 0).apply {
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
        // The offscreen hardware layer gives SRC_IN only this layout's children as destination,
        // not the content behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // With this callback and the verifyDrawable override, each invalidateSelf from the
        // animator redraws this view.
        shimmerDrawable.callback = this
        // Applies the values set above. The bounds are still empty, so the gradient appears only
        // after the first layout.
        shimmerDrawable.rebuild()
    }

    /**
     * The shimmer is drawn after the children, because SRC_IN needs their pixels as destination.
     * Once stopped it is not drawn, so the children show without the gradient over them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (shimmerDrawable.isAnimating()) {
            shimmerDrawable.draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the sweep after a detach, but only when autoStart is set.
        shimmerDrawable.startIfAutoStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmerDrawable.stop()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // setBounds triggers onBoundsChange only when the size changes, which rebuilds the
        // gradient for the new width.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    /**
     * start does nothing while the sweep is running. After stop, dispatchDraw no longer paints the
     * gradient.
     */
    fun setShimmerEnabled(isEnabled: Boolean) = if (isEnabled) shimmerDrawable.start()
    else shimmerDrawable.stop()

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == shimmerDrawable
    }
}
