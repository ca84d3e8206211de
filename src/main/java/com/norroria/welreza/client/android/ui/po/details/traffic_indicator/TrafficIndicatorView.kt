/*
 * Draws a row of equal-width columns, each with a rounded bar, a short tick and an optional label,
 * into an off-screen bitmap that onDraw copies to the screen. onSizeChanged creates that bitmap,
 * and setLoadingInfo paints into it. If data arrives before the view has a size, it is parked in
 * pendingLoadingInfo and replayed once the bitmap exists. While drawing, each column's left x is
 * recorded in positions, so a confirmed single tap can be mapped back to a column index for the
 * tap-zone listener.
 */
package com.norroria.welreza.client.android.ui.po.details.traffic_indicator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.JvmOverloads
import ru.welreza.android.logger.Logger

class TrafficIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {
    private var onTapZoneListener: ((Int) -> Unit)? = null
    /**
     * Holds the last data given to setLoadingInfo, whether or not it was drawn, so that a later
     * size change can redraw it.
     */
    private var pendingLoadingInfo: TrafficIndicatorVm? = null
    private lateinit var extraCanvas: Canvas
    private lateinit var extraBitmap: Bitmap
    /**
     * Left x of each column, added in drawing order, so the values increase and their count
     * matches the drawn columns.
     */
    private val positions = arrayListOf<Float>()

    /**
     * These are lazy because the conversion needs the display metrics; the vertical values are
     * offsets measured up from the view's bottom edge.
     */
    private val startEndMargins: Float by lazy { dpToPx(16) }
    private val textYPos: Float by lazy { dpToPx(16) }
    private val lineStartPosY: Float by lazy { spToPx(22) }
    private val barMarginsY: Float by lazy { dpToPx(13) }
    private val textPosCorrection: Float by lazy { spToPx(-13) }
    private val lineShortLength: Float by lazy { spToPx(4) }
    private val lineLongLength: Float by lazy { spToPx(8) }
    private val widthBar: Float by lazy { dpToPx(8) }
    private val paintBar: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    private val paintText by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = 0xFF666666.toInt()
            textSize = spToPx(10)
            isAntiAlias = true
        }
    }
    private val paintTextWhite by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = 0xFFFFFFFF.toInt()
            textSize = spToPx(10)
            isAntiAlias = true
        }
    }
    private val paintGrayLine by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = 0xFFE6E6E6.toInt()
            strokeWidth = dpToPx(2)
            isAntiAlias = true
        }
    }
    /**
     * Its color is overwritten on every drawBubble call, so the initial color only matters before
     * the first bubble.
     */
    private val paintBubble by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = 0xFFE6E6E6.toInt()
            strokeWidth = dpToPx(2)
            isAntiAlias = true
        }
    }

    private fun spToPx(value: Number): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value.toFloat(),
        context.resources.displayMetrics
    )

    private fun dpToPx(value: Number): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        context.resources.displayMetrics
    )

    private fun drawBar(posX: Float, columnWidth: Float, loading: LoadingInfoVm) {
        val horizontalOffset = (columnWidth - widthBar) / 2
        // Vertical room left for bars above the label, tick and margin bands; a bar's height is
        // loading times this. For example, loading 0.5 with 200px of room gives a 100px bar rising
        // from the same baseline.
        val valueHeight = height - lineStartPosY - textYPos - barMarginsY
        val rect = RectF(
            posX + horizontalOffset,
            height - lineStartPosY - textYPos - barMarginsY - valueHeight * loading.loading,
            posX + horizontalOffset + widthBar,
            height - lineStartPosY - textYPos - barMarginsY
        )
        paintBar.color = loading.colorValue
        // A corner radius of half the width gives the bar rounded ends.
        val r = rect.width() / 2f
        extraCanvas.drawRoundRect(rect, r, r, paintBar)

    }

    private fun drawBubble(posX: Float, columnWidth: Float, loading: LoadingInfoVm) {
        val iconXPos = posX + columnWidth / 2
        // Same tick start as drawLoadingLine, so the bubble's connector sits where the column's
        // gray tick begins.
        val iconTopPos = height - textYPos - lineStartPosY

        val color = loading.customBubbleColorValue ?: loading.colorValue
        paintBubble.color = color
        extraCanvas.drawLine(
            iconXPos,
            iconTopPos,
            iconXPos,
            iconTopPos + lineLongLength,
            paintBubble
        )

        val boundRect = RectF(
            iconXPos - spToPx(18),
            iconTopPos + lineLongLength,
            iconXPos + spToPx(18),
            iconTopPos + lineLongLength + spToPx(21)
        )
        // Reuses paintBar, which is safe for later bars because drawBar sets its color again on
        // every call.
        paintBar.color = color
        val r = boundRect.width() / 2f
        extraCanvas.drawRoundRect(boundRect, r, r, paintBar)
        // Passing true skips the gray tick and draws the description in white, forcing it on top
        // of the bubble even when isShowDescription is false.
        drawLoadingLine(posX, columnWidth, loading, true)
    }

    private fun drawLoadingLine(
        posX: Float,
        columnWidth: Float,
        loading: LoadingInfoVm,
        isWithBubbleLine: Boolean
    ) {
        val iconXPos = posX + columnWidth / 2
        val iconTopPos = height - textYPos - lineStartPosY
        if (!isWithBubbleLine) {
            extraCanvas.drawLine(
                iconXPos, iconTopPos,
                iconXPos, iconTopPos + (if (loading.isLongLine) lineLongLength else lineShortLength),
                paintGrayLine
            )
        }
        if (loading.isShowDescription || isWithBubbleLine) {
            // textPosCorrection is negative, so the text starts left of the column centre; its
            // baseline is textYPos above the bottom edge.
            extraCanvas.drawText(
                loading.description,
                iconXPos + textPosCorrection,
                height - textYPos,
                if (isWithBubbleLine) paintTextWhite else paintText
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(extraBitmap, 0f, 0f, null)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The old bitmap is freed before it is replaced, and a new one is only made for a positive
        // size.
        if (::extraBitmap.isInitialized) extraBitmap.recycle()
        if (this.width > 0 && this.height > 0) {
            extraBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            extraCanvas = Canvas(extraBitmap)
            // Replays the latest data so the indicator is redrawn at the new size.
            pendingLoadingInfo?.let { setLoadingInfo(it) }
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector receive the rest of the gesture, which
        // onSingleTapConfirmed needs.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            performClick()
            // positions hold each column's left edge, so a tap before one belongs to the previous column
            positions.forEachIndexed()  { index, pos ->
                if (e.x < pos) {
                    // The first left edge past the tap gives the previous column. With positions
                    // [16,116,216] and x=150, the check at index 2 matches and reports 1. A tap
                    // inside the start margin matches at index 0 and reports -1.
                    onTapZoneListener?.invoke(index-1)
                    return true
                }
            }
            // Reached when the tap lies right of the last left edge, which includes the end
            // margin; it reports the last index, or -1 if no columns were drawn.
            onTapZoneListener?.invoke(-1 + positions.size)
            return true
        }
    }

    private val detector: GestureDetector by lazy {
        GestureDetector(context, gestureListener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        detector.onTouchEvent(event)

    fun setLoadingInfo(loading: TrafficIndicatorVm) {
        // A missing bitmap means onSizeChanged has not yet given the view a size.
        if (!::extraBitmap.isInitialized) {
            pendingLoadingInfo = loading
            return
        }
        positions.clear()
        // Multiplying by a fully transparent source clears the bitmap, removing the previous
        // frame.
        extraCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
        val horizontalMarginWidth = width - startEndMargins * 2
        // An empty list makes this Infinity, but the loop below then draws nothing and positions
        // stays empty.
        val columnWidth = horizontalMarginWidth / loading.loadingInfoList.size
        var posX = startEndMargins

        val starMeasuringTraceTime = System.currentTimeMillis()
        var descriptionBubbleAction: (() -> Unit)? = null
        // The bubble is only remembered here and drawn after the loop, so it lands on top of the
        // neighbouring columns drawn later.
        loading.loadingInfoList.forEachIndexed { index, loadingInfo ->
            positions.add(posX)
            drawLoadingLine(posX, columnWidth, loadingInfo, false)
            drawBar(posX, columnWidth, loadingInfo)
            if (loading.bubblePosition != null && index == loading.bubblePosition) {
                val currentPos = posX
                val currentInfo = loadingInfo
                descriptionBubbleAction = {
                    drawBubble(currentPos, columnWidth, currentInfo)
                }
            }
            posX += columnWidth
        }
        descriptionBubbleAction?.invoke()
        // Stored even after a successful draw so that resizing repaints the current data.
        pendingLoadingInfo = loading
        invalidate()
        Logger.debug { "TrafficIndicatorView canvas draw time: ${System.currentTimeMillis() - starMeasuringTraceTime}" }
    }

    fun setOnTapZoneListener(listener: ((Int) -> Unit)?) {
        onTapZoneListener = listener
    }

    companion object {
        /**
         * bubblePosition picks the column that gets the bubble; null or an index outside the list
         * means none is drawn.
         */
        data class TrafficIndicatorVm(
            val loadingInfoList: List<LoadingInfoVm>,
            val bubblePosition: Int?
        )

        /**
         * loading is the fraction of the bar area to fill; customBubbleColorValue, when non-null,
         * replaces colorValue for the bubble only.
         */
        data class LoadingInfoVm(
            val loading: Float,
            val colorValue: Int,
            val description: String,
            val isLongLine: Boolean,
            val isShowDescription: Boolean,
            val customBubbleColorValue: Int?,
            val isEmpty: Boolean
        )
    }
}
