/*
 * Draws a band of highlight colour that sweeps at an angle across its bounds. A linear gradient
 * with the stops base, highlight, highlight, base is built from the bounds and the width ratio. On
 * each frame, draw rotates the gradient by the angle and slides it by the animator's fraction,
 * while the animator itself only invalidates the drawable. The setters only store values: colours
 * and width ratio apply at the next rebuild or bounds change, duration when the next animator is
 * created, and the angle on the next frame.
 */
package com.norroria.welreza.client.android.ui.shared.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.math.tan

internal class ShimmerDrawable : Drawable() {

    private var animator: ValueAnimator? = null

    private var autoStart: Boolean = false

    /**
     * Kept in a field so the same listener is attached to every new animator.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { onAnimationUpdate(it) }

    private val paint: Paint = Paint()
    private val shimmerRect = Rect()
    private val matrix: Matrix = Matrix()

    private var angleDegrees: Float = 30f // Shimmer direction

    private var duration: Long = 5000

    /**
     * The band width as a fraction of the bounds width. For example, 0.5 on a 200 px wide bounds
     * gives a 100 px gradient.
     */
    private var widthRatio: Float = 1f

    @ColorInt
    private var baseColor: Int = Color.DKGRAY

    @ColorInt
    private var highlightColor: Int = Color.GRAY

    // Cached Shader fields
    private val gradientColors = IntArray(4)

    init {
        paint.apply {
            // SRC_IN paints the gradient only over pixels already in the destination, so it tints
            // what the host drew and leaves transparent areas empty.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
        }

        updateGradientColors()
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        invalidateSelf()
    }

    private fun lerp(a: Float, b: Float, alpha: Float): Float {
        return a + (b - a) * alpha
    }

    private fun cancelAnimator() {
        animator?.apply {
            cancel()
            removeAllUpdateListeners()
        }
    }

    /**
     * The highlight fills the two middle stops and the base colour fills the ends. With even
     * spacing, the highlight therefore runs from 1/3 to 2/3 of the band.
     */
    private fun updateGradientColors() {
        gradientColors[1] = highlightColor
        gradientColors[2] = highlightColor
        gradientColors[0] = baseColor
        gradientColors[3] = baseColor
    }

    private fun updateShader() {
        updateGradientColors()
        val bounds = bounds
        val width = bounds.width()
        val height = bounds.height()
        if (width == 0 || height == 0) {
            return // No shimmer if empty rect
        }
        // Outside 0..widthF, CLAMP extends the end colour, so everything beyond the band shows the
        // base colour.
        val widthF = width * widthRatio
        val gradient = LinearGradient(
            0f, 0F, widthF, 0f, gradientColors,
            null, // evenly distributed colors
            Shader.TileMode.CLAMP // Clamp the shimmer color
        )
        paint.shader = gradient
    }

    private fun createAnimator() {
        // Captured before cancelling, so a rebuild during a sweep starts the new animator, while a
        // rebuild when stopped leaves it stopped.
        val isAnimating = isAnimating()
        cancelAnimator()
        // draw reads only animatedFraction, which goes from 0 to 1 over each duration. INFINITE
        // with RESTART jumps back to 0 after every sweep.
        animator = ValueAnimator.ofFloat(0f, duration.toFloat()).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = this@ShimmerDrawable.duration
            addUpdateListener(updateListener)
            if (isAnimating) start()
        }
    }


    fun rebuild() {
        updateShader()
        createAnimator()
        invalidateSelf()
    }

    fun isAnimating(): Boolean {
        return (animator?.isStarted ?: false) || (animator?.isRunning ?: false)
    }

    override fun draw(canvas: Canvas) {
        // Early exit if no shader is available
        val shader = paint.shader ?: return

        // Convert angle to radians
        val angleDegreesRadians = Math.toRadians(angleDegrees.toDouble())

        // Calculate the total width of the shimmer
        val shimmerWidth = shimmerRect.width() + tan(angleDegreesRadians).toFloat() * shimmerRect.height()

        // Interpolate translation based on animation progress
        val translate = lerp(
            -shimmerWidth, shimmerWidth, animator?.animatedFraction ?: 0f
        )

        // Generate the transformation matrix (rotate + translate)
        matrix.run {
            reset()
            setRotate(
                angleDegrees, shimmerRect.width() / 2f, shimmerRect.height() / 2f
            )
            // For bounds of 200×100 at 30 degrees, shimmerWidth is 200 + tan(30°)·100 ≈ 257.7. The
            // shift therefore runs from −257.7 at fraction 0, through 0 at 0.5, to 257.7 at 1,
            // after the band has been rotated about the centre.
            postTranslate(translate, 0f)
        }

        // Apply the transformation matrix to the shader
        shader.setLocalMatrix(matrix)

        // Draw the transformed shimmer onto the canvas
        canvas.drawRect(shimmerRect, paint)
    }

    /**
     * Called on bounds changes and when the host attaches. start ignores it while a sweep is
     * already running.
     */
    fun startIfAutoStart() {
        if (autoStart) start()
    }

    fun setAngleDegrees(angleDegrees: Float) {
        this.angleDegrees = angleDegrees
    }

    fun setAutoStart(autoStart: Boolean) {
        this.autoStart = autoStart
    }

    fun setBaseColor(@ColorInt baseColor: Int) {
        this.baseColor = baseColor
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setHighlightColor(@ColorInt highlightColor: Int) {
        this.highlightColor = highlightColor
    }

    fun setWidthRatio(widthRatio: Float) {
        this.widthRatio = widthRatio
    }

    /**
     * Starts the shimmer animation if not started already
     */
    fun start() {
        // Skipped while running, so repeated calls neither reset nor restart the sweep.
        if (!isAnimating()) {
            createAnimator()
            animator?.start()
        }
    }

    /**
     * Stops the shimmer animation
     */
    fun stop() {
        // Cancelling also drops the update listener. isAnimating then reports false, hosts stop
        // drawing the band, and the next start builds a fresh animator.
        cancelAnimator()
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(cf: ColorFilter?) = Unit

    /**
     * shimmerRect mirrors only the size, matching the 0,0,width,height bounds the hosts set. An
     * autoStart shimmer starts here because the bounds were still empty at construction.
     */
    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        shimmerRect.set(0, 0, bounds.width(), bounds.height())
        updateShader()
        startIfAutoStart()
    }
}
