package com.norroria.welreza.client.android.ui.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import com.norroria.welreza.client.android.R
import kotlin.math.roundToInt

/**
 * View that draws dotted line.
 * Dots are painted as a [BitmapDrawable].
 *
 * [RoundDottedDivider] can be horizontal or vertical.
 *
 * [createDottedBitmap] generates a bitmap that is used as a repeating tile.
 * It contains two dots with [dashGap] between them.
 * Whole bitmap is filled with transparent color with dots painted with [color].
 * Dot thickness is [thickness].
 *
 * Generated [dottedDrawable] sets to [TileModeX]/[TileModeY] == [REPEAT]. This provides autosizing.
 *
 * Available xml attributes:
 *
 * [rdd_width] - Dot thickness.
 * [rdd_dashWidth] - Dot length.
 * [rdd_dashGap] - Distance between dots.
 * [rdd_orientation] - Orientation. Vertical or horizontal. Default - horizontal.
 * [rdd_color] - Dot color. Default - black
 * [rdd_isSolidLine] - If true, it will be colored with [rdd_color]. Default - false.
 */
class RoundDottedDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var color = 0xFF000000.toInt()

    private var isSolidLine = false

    /**
     * Built once on first use. Later changes to thickness, dash sizes, color or orientation do not
     * rebuild it.
     */
    private val dottedDrawable: BitmapDrawable by lazy {
        createDottedDrawable()
    }

    private val paint: Paint by lazy {
        createPaint()
    }

    private var orientation = 0

    /**
     * Any orientation value other than 0 is treated as vertical.
     */
    private val isHorizontal: Boolean
        get() = orientation == 0

    @get:JvmName("getWidth")
    @set:JvmName("setWidth")
    var thickness = 0f // TODO: rename all widths to size

    var dashWidth = 0f

    var dashGap = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundDottedDivider, 0, defStyleAttr).run {

            isSolidLine = getBoolean(R.styleable.RoundDottedDivider_rdd_isSolidLine, false)

            this@RoundDottedDivider.orientation = getInt(R.styleable.RoundDottedDivider_rdd_orientation, 0)

            thickness = getDimension(R.styleable.RoundDottedDivider_rdd_width, 0f)

            dashWidth = getDimension(R.styleable.RoundDottedDivider_rdd_dashWidth, 0f)

            dashGap = getDimension(R.styleable.RoundDottedDivider_rdd_dashGap, 0f)

            color = getColor(R.styleable.RoundDottedDivider_rdd_color, 0xFF000000.toInt())

            recycle()
        }
    }

    fun setSolidLine(solidLine: Boolean) {
        isSolidLine = solidLine
        invalidate()
    }

    private fun createPaint() = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        color = this@RoundDottedDivider.color
    }

    /**
     * The tile is two sections long, each a dash then a gap. With dashWidth 4 and dashGap 2,
     * sectionSize is 6 and the tile is 12 px, with dots at 0–4 and 6–10.
     */
    private fun createDottedBitmap(): Bitmap {
        val sectionSize = dashWidth + dashGap

        val bitmap = if (isHorizontal) {
             // If 2 * (dashWidth + dashGap) truncates to zero, createBitmap throws. This happens
             // on first layout of a dotted line.
             Bitmap.createBitmap((2 * sectionSize).toInt(), thickness.roundToInt() + 1, Bitmap.Config.ARGB_8888).apply {
                 Canvas(this).run {
                     // A corner radius of half the thickness rounds each dash end into a
                     // semicircle.
                     drawRoundRect(RectF(0f, 0f, dashWidth, thickness), thickness / 2, thickness / 2, paint)
                     drawRoundRect(RectF(sectionSize, 0f, sectionSize + dashWidth, thickness), thickness / 2, thickness / 2, paint)
                 }
            }
        } else {
             Bitmap.createBitmap(thickness.roundToInt() + 1, (2 * sectionSize).toInt(), Bitmap.Config.ARGB_8888).apply {
                Canvas(this).run {
                    drawRoundRect(RectF(0f, 0f, thickness, dashWidth), thickness / 2, thickness / 2, paint)
                    drawRoundRect(RectF(0f, sectionSize, thickness, sectionSize + dashWidth), thickness / 2, thickness / 2, paint)
                }
            }
        }

        return bitmap
    }

    private fun createDottedDrawable(): BitmapDrawable {
        val shader = createDottedBitmap()

        val drawable = BitmapDrawable(context.resources, shader)

        // Only the axis along the line repeats, so the dots fill whatever length the view gets.
        if (isHorizontal)
            drawable.setTileModeX(Shader.TileMode.REPEAT)
        else
            drawable.setTileModeY(Shader.TileMode.REPEAT)

        return drawable
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A solid line fills the whole view rectangle, ignoring thickness and rounding.
        if (isSolidLine)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        else
            dottedDrawable.apply { setBounds(0, 0, width, height) }.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Bounds follow the view size. For a dotted line this is also the first access, so it creates the drawable.
        if (!isSolidLine)
            dottedDrawable.setBounds(Rect(0, 0, w, h))
    }

}
