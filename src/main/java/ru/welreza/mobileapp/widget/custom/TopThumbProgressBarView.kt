/*
 * Draws a progress track along the bottom edge of the view, with a tinted arrow icon sitting just
 * above the end of the filled part. The track is a 4dp white rounded strip, and the sky-coloured
 * fill covers currentValue/maxValue of the view width. Both value setters clamp their input,
 * recompute progressBounds and then thumbBounds, and invalidate. onSizeChanged does the same once
 * the real width is known, and onDraw only paints the precomputed rectangles. SavedState carries
 * both values across recreation, and restoring reapplies them through the setters.
 */
package ru.welreza.mobileapp.widget.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.getColorStateListCompat

class TopThumbProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private val skyColorRes = R.color.common_sky

        private val whiteColorRes = R.color.grayscale_white

        private val thumbIconRes = R.drawable.ic24_arrow_dropdown_open

        private val TAG = TopThumbProgressBarView::class.java.simpleName

        private fun createActivePaint(context: Context): Paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, skyColorRes)
                style = Paint.Style.FILL
            }

        private fun createBackgroundPaint(context: Context): Paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, whiteColorRes)
                style = Paint.Style.FILL
            }

        private fun readDensity(view: TopThumbProgressBarView): Float =
            view.resources.displayMetrics.density
    }

    /**
     * Declared before cornerRadius because that initializer already reads the density through
     * toPx; property initializers run in declaration order.
     */
    private val screenScaleLazy: Lazy<Float> = lazy { readDensity(this@TopThumbProgressBarView) }

    private val cornerRadius = toPx(2f)

    /**
     * Both paints are built on first draw and then reused for every later frame.
     */
    private val backgroundPaintLazy: Lazy<Paint> = lazy { createBackgroundPaint(context) }

    private val activePaintLazy: Lazy<Paint> = lazy { createActivePaint(context) }

    private var thumbDrawable: Drawable? = null

    /**
     * Stays empty until updateThumbBounds runs with a drawable loaded.
     */
    private var thumbBounds = Rect()

    private var backgroundBounds = RectF()

    private var progressBounds = RectF()

    var maxValue: Int = 1000
        set(value) {
            // Zero or negative becomes 1, which also keeps the division in updateProgressBounds
            // away from zero.
            val newValue = if (value <= 0) {
                Log.d(
                    TAG,
                    "The set value: $value: cannot be negative or zero. MaxValue will be increased to 1"
                )
                1
            } else {
                value
            }
            field = newValue
            // Lowering the maximum below the current value goes through the currentValue setter,
            // which clamps and redraws, so the else branch only has to redraw.
            if (currentValue > newValue) {
                Log.d(
                    TAG,
                    "The set value $value less the current value. Current value will be shrunk to the nearest available"
                )
                currentValue = newValue
            } else {
                updateProgressBounds(updatedWidth = backgroundBounds.right)
                invalidate()
            }
        }

    var currentValue: Int = 0
        set(value) {
            // Clamped into 0..maxValue; with maxValue 1000, 1500 becomes 1000 and -5 becomes 0.
            val newValue = when {
                value > maxValue -> {
                    Log.d(
                        TAG,
                        "The set value $value exceeds the maximum value. Value will be shrunk to the nearest available"
                    )
                    maxValue
                }
                value < 0 -> {
                    Log.d(
                        TAG,
                        "The set value: $value, cannot be negative. CurrentValue will be increased to 0"
                    )
                    0
                }
                else -> value
            }
            field = newValue
            // backgroundBounds.right equals the view width after onSizeChanged and is 0 before it,
            // which gives an empty fill.
            updateProgressBounds(updatedWidth = backgroundBounds.right)
            invalidate()
        }

    /**
     * readAttributes runs while thumbDrawable is still null, so thumb bounds are first computed in
     * onSizeChanged; the tint comes after the icon loads because setThumbIconTint does nothing
     * without a drawable.
     */
    init {
        readAttributes(context, attrs)
        setThumbIcon(thumbIconRes)
        setThumbIconTint(context.getColorStateListCompat(skyColorRes))
    }

    private fun drawProgressActive(canvas: Canvas?) {
        canvas?.drawPath(Path().apply {
            addRoundRect(
                progressBounds,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }, getPaintProgressActive())
        // The thumb is drawn after the fill so it lands on top, and it is only reached when the
        // fill itself is drawn.
        drawThumb(canvas)
    }

    private fun drawProgressBackground(canvas: Canvas?) {
        canvas?.drawPath(Path().apply {
            addRoundRect(
                backgroundBounds,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }, getPaintProgressBackground())
    }

    /**
     * Example: a fill ending at x=10 with a 48px-wide icon gives left -14, so near either end of
     * the track the thumb disappears.
     */
    private fun drawThumb(canvas: Canvas?) {
        // The thumb is skipped when it would stick out of the track horizontally
        if (canvas == null || thumbDrawable == null || thumbBounds.left < backgroundBounds.left
            || thumbBounds.right > backgroundBounds.right
        ) {
            return
        }

        thumbDrawable?.bounds = thumbBounds
        thumbDrawable?.draw(canvas)
    }

    private fun getPaintProgressActive(): Paint = activePaintLazy.value

    private fun getPaintProgressBackground(): Paint = backgroundPaintLazy.value

    private fun getScreenScale(): Float = screenScaleLazy.value

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Both attributes are optional; maxValue is read first so that an XML current value is
        // clamped against the XML maximum rather than the default 1000.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopThumbProgressBar)
        try {
            if (typedArray.hasValue(R.styleable.TopThumbProgressBar_topThumbMaxValue)) {
                maxValue = typedArray.getInt(
                    R.styleable.TopThumbProgressBar_topThumbMaxValue,
                    1000
                )
            }
            if (typedArray.hasValue(R.styleable.TopThumbProgressBar_topThumbCurrentValue)) {
                currentValue = typedArray.getInt(
                    R.styleable.TopThumbProgressBar_topThumbCurrentValue,
                    0
                )
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateProgressBounds(updatedWidth: Float) {
        // Example: width 500, maxValue 1000, currentValue 250 gives a right edge of 125. The
        // fraction is applied to the whole width, which works as an absolute x because the track
        // starts at 0.
        val width: Float = (updatedWidth / maxValue.toFloat()) * currentValue
        progressBounds = RectF(
            backgroundBounds.left,
            backgroundBounds.top,
            width,
            backgroundBounds.bottom
        )

        updateThumbBounds()
    }

    private fun updateThumbBounds() {
        thumbDrawable?.let { drawable ->
            val thumbXOffset = drawable.intrinsicWidth / 2
            // At density 2 with a 48px icon, the icon spans 24px each side of the fill end. Its
            // bottom sits 8px below the track top, which is the view's bottom because the track is
            // also 4dp tall, and its top is 48px higher.
            val thumbYOffset = toPx(vertical = 4f).toInt()
            val left = progressBounds.right.toInt() - thumbXOffset
            val top = backgroundBounds.top.toInt() - drawable.intrinsicHeight + thumbYOffset
            val right = progressBounds.right.toInt() + thumbXOffset
            val bottom = backgroundBounds.top.toInt() + thumbYOffset

            thumbBounds = Rect(left, top, right, bottom)
        }
    }

    private fun setThumbIcon(@DrawableRes iconDrawableRes: Int) {
        thumbDrawable = ContextCompat.getDrawable(context, iconDrawableRes)
    }

    private fun setThumbIconTint(colorStateList: ColorStateList?) {
        thumbDrawable?.let {
            it.setTintList(colorStateList)
        }
    }

    /**
     * Multiplies a dp value by display density; 4 at density 2 gives 8px.
     */
    private fun toPx(vertical: Float): Float = vertical * getScreenScale()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawProgressBackground(canvas)
        // At zero, neither the fill nor the thumb is painted, since the thumb is drawn only from
        // drawProgressActive.
        if (currentValue > 0) {
            drawProgressActive(canvas)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // maxValue is restored first so that the currentValue setter clamps against the
            // restored maximum, not the current one.
            maxValue = state.maxValue
            currentValue = state.currentValue
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState()).also {
            it.maxValue = maxValue
            it.currentValue = currentValue
        }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // The track spans the full width and only the bottom 4dp of the height; the space above is
        // left for the thumb.
        backgroundBounds = RectF(
            0f,
            height.toFloat() - toPx(vertical = 4f),
            width.toFloat(),
            height.toFloat()
        )

        updateProgressBounds(width.toFloat())
    }

    class SavedState : BaseSavedState {
        /**
         * Defaults match the view's initial values.
         */
        var maxValue = 1000
        var currentValue = 0

        constructor(superState: Parcelable?) : super(superState)

        @Suppress("DEPRECATION")
        constructor(parcel: Parcel) : super(parcel) {
            // Reads must follow the same order in which writeToParcel writes.
            maxValue = parcel.readInt()
            currentValue = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(maxValue)
            out.writeInt(currentValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
