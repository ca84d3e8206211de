/*
 * Draws a ring as two arcs: a progress arc starting at a start angle, and a track arc covering the
 * rest of the circle. Colors, gradient ends, start angle and progress are read from XML attributes
 * in init, and setters change them later by updating the two Paints and invalidating. A gradient
 * shader needs the view width, so a gradient set before layout is marked pending and built in
 * onDraw. Progress is a fraction of the circle, so 0.5 fills half of it.
 */
package ru.ralveno.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat

import ru.ralveno.sdk.R

class CircularProgressView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	/**
	 * Set when gradient colors arrive while the width is still 0; onDraw clears it after building
	 * the shader once.
	 */
	private var pendingShaderUpdate: Boolean = false
	private val progressPaint = Paint()
	private val normalPaint = Paint()
	/**
	 * Gap in degrees between the end of the progress arc and the start of the track.
	 */
	private val padding: Float = resources.getDimension(R.dimen.circular_progress_padding)

	//defaults
	@ColorInt
	private var activeColor: Int = 0
	@ColorInt
	private var normalColor: Int = 0
	@ColorInt
	private var gradientFromColor: Int = 0
	@ColorInt
	private var gradientToColor: Int = 0

	@FloatRange(from = 0.0, to = (Math.PI * 2) + 1E-4)
	private var angle: Float = 0.toFloat()
	private var progress: Float = 0f

	private var bounds: RectF? = null
	private var strokeInset: Float = 0.toFloat()

	private fun getAccentColor(context: Context): Int {
		val typedValue = TypedValue()
		context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
		return typedValue.data
	}

	init {
		val defActiveColor: Int = getAccentColor(context)
		// The default track color is the accent color at alpha 100 out of 255.
		val defNormalColor: Int = Color.argb(100, Color.red(defActiveColor),
				Color.green(defActiveColor), Color.blue(defActiveColor))
		val defaultStroke: Float = resources.getDimension(R.dimen.circular_progress_stroke_width)


		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, 0, 0)

		activeColor = typedArray.getColor(R.styleable.CircularProgressView_circleActiveColor, defActiveColor)
		normalColor = typedArray.getColor(R.styleable.CircularProgressView_circleColor, defNormalColor)
		gradientFromColor = typedArray.getColor(R.styleable.CircularProgressView_gradientFromColor, Color.TRANSPARENT)
		gradientToColor = typedArray.getColor(R.styleable.CircularProgressView_gradientToColor, Color.TRANSPARENT)
		angle = typedArray.getFloat(R.styleable.CircularProgressView_startAngle, 0.0f)
		progress = typedArray.getFloat(R.styleable.CircularProgressView_progress, 0.0f)
		typedArray.recycle()

		// setActiveColor clears any shader, so the gradient check has to come after it.
		setActiveColor(activeColor)
		setNormalColor(normalColor)

		// A color of 0 (transparent) counts as unset, so a gradient is applied only when both ends
		// are nonzero.
		if (gradientFromColor != 0 && gradientToColor != 0) {
			setGradientColors(gradientFromColor, gradientToColor)
		}

		progressPaint.run {
			isAntiAlias = true
			style = Paint.Style.STROKE
			strokeCap = Paint.Cap.ROUND
			strokeWidth = defaultStroke
		}


		normalPaint.run {
			isAntiAlias = true
			strokeCap = Paint.Cap.ROUND
			style = Paint.Style.STROKE
			strokeWidth = defaultStroke
		}

		strokeInset = defaultStroke / 2
	}

	/**
	 * The gradient runs horizontally from the right edge (from color) to the left edge (to color)
	 * and is mirrored beyond the view.
	 */
	private fun createGradient(): LinearGradient =
			LinearGradient(width.toFloat(), 0f,
					0f, 0f, gradientFromColor, gradientToColor, Shader.TileMode.MIRROR)

	/**
	 * Without animation, progress jumps to the new value. With animation, progress always starts
	 * at 0 rather than the current value, and the run lasts 500 ms plus 500 ms per full ring, so
	 * 0.4 takes 700 ms.
	 */
	fun setProgressAnimated(arcProportion: Float, animated: Boolean) {
		if (!animated) {
			progress = arcProportion
			invalidate()
			return
		}
		val animator = ValueAnimator.ofFloat(0f, arcProportion)

		animator.apply {
			interpolator = DecelerateInterpolator()
			duration = (500 * arcProportion).toLong() + 500L
			addUpdateListener { progress = animatedValue as Float; invalidate() }
		}.start()
	}


	fun setArcProportion(arcProportion: Float) {
		setProgressAnimated(arcProportion, false)
	}

	@MainThread
	fun setGradientColors(@ColorInt from: Int, @ColorInt to: Int) {
		// A zero end leaves the current gradient unchanged.
		if (from == 0 || to == 0) {
			return
		}
		gradientFromColor = from
		gradientToColor = to

		if (width == 0) {
			pendingShaderUpdate = true
		} else {
			progressPaint.shader = createGradient()
			invalidate()
		}
	}

	@MainThread
	fun setActiveColor(@ColorInt color: Int) {
		// Clearing the shader lets a solid color replace any gradient.
		progressPaint.shader = null
		activeColor = color
		progressPaint.color = activeColor
		invalidate()
	}

	fun setActiveColorRes(@ColorRes color: Int) = setActiveColor(ContextCompat.getColor(context, color))

	fun setNormalColor(@ColorInt color: Int) {
		normalColor = color
		normalPaint.color = normalColor
		invalidate()
	}

	fun setNormalColorRes(@ColorRes color: Int) = setNormalColor(ContextCompat.getColor(context, color))

	fun setAngle(@FloatRange(from = 0.0, to = (Math.PI * 2) + 1E-4) a: Float) {
		angle = a
		invalidate()
	}

	public override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Built on the first draw, inset by half the stroke width so the stroke stays inside the
		// view.
		if (bounds == null) {
			bounds = RectF(strokeInset, strokeInset, width - strokeInset, height - strokeInset)
		}
		if (pendingShaderUpdate) {
			pendingShaderUpdate = false
			if (gradientFromColor != 0 && gradientToColor != 0) {
				progressPaint.shader = createGradient()
			}
		}
		// The progress sweep in degrees, so 0.25 gives 90.
		val shift = progress * 360f
		// The local gap is the field times up to 2. With a field of 4 and progress 0.5, the track
		// starts at angle+184 and sweeps 172, ending 4 degrees before the progress arc. At 0
		// progress the gap is 0 and the track is a full circle.
		val padding = padding * Math.min(2f, shift)
		// remaining track starts after the progress arc, shifted by the padding
		canvas.drawArc(bounds!!, angle + 360f * progress + this.padding, Math.max(0f, 360f * (1f - progress) - padding), false, normalPaint)
		canvas.drawArc(bounds!!, angle, shift, false, progressPaint)
	}

	/**
	 * Percent, truncated, so 0.456 gives 45.
	 */
	fun getProgress(): Int = (this.progress * 100).toInt()
}
