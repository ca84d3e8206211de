/*
 * A CardView that draws a full-size background image beneath a content frame. Children passed to
 * addView and all content padding are sent into a private FrameLayout. The ShapeableImageView is
 * inserted under that frame only when a non-null drawable is first set. Gradients are
 * GradientDrawables shown through that same image view, so a gradient and an image background
 * replace each other. Dimming is an SRC_ATOP tint whose alpha comes from a 0..1 fraction. XML
 * attributes are read once in init: image and dimming first, then gradient, then padding.
 */
package ru.ralveno.ui.widgets.banners

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import com.google.android.material.imageview.ShapeableImageView
import ru.ralveno.sdk.R

@Suppress("LeakingThis")
open class ImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Receives every child given to addView and every content padding, and sits above
     * imageBackground once that view is added.
     */
    private val contentFrame by lazy { FrameLayout(context) }

    /**
     * Not a child of the card until setImageBackground gets a non-null drawable.
     */
    val imageBackground by lazy {
        ShapeableImageView(context).apply {
            id = generateViewId()
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * The last color and fraction passed to applyDimming, kept so setDimming and setDimmingColor
     * can each change one and keep the other.
     */
    private var dimmingColor = ColorStateList.valueOf(Color.BLACK)
    private var dimming = 0f

    /**
     * The frame is attached first so that a later setImageBackground can insert the image at index
     * 0 below it; the TypedArray is recycled even if parsing throws.
     */
    init {
        attachContentFrame(contentFrame)
        setupViews()
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ImageCardView, 0, 0)
        try {
            setupAttributes(a)
        } finally {
            a.recycle()
        }
    }

    /**
     * With both colors the gradient uses them as its two stops. With only one,
     * applyGradientFromColor derives a lighter second stop. With neither, the background is left
     * alone. A missing orientation reads as 4, which is BOTTOM_TOP.
     */
    private fun setGradientAttributes(array: TypedArray) {
        val color =
            if (array.hasValue(R.styleable.ImageCardView_imageCardView_gradient_color)) array.getColor(
                R.styleable.ImageCardView_imageCardView_gradient_color, Color.BLACK
            ) else null
        val colorSecond =
            if (array.hasValue(R.styleable.ImageCardView_imageCardView_gradient_color_second)) array.getColor(
                R.styleable.ImageCardView_imageCardView_gradient_color_second, Color.BLACK
            ) else null

        when {
            color != null && colorSecond != null -> applyGradient(
                array.getInt(
                    R.styleable.ImageCardView_imageCardView_gradient_orientation,
                    4
                ).toOrientation(), intArrayOf(color, colorSecond)
            )

            color != null -> applyGradientFromColor(
                array.getInt(
                    R.styleable.ImageCardView_imageCardView_gradient_orientation,
                    4
                ).toOrientation(), color
            )

            colorSecond != null -> applyGradientFromColor(
                array.getInt(
                    R.styleable.ImageCardView_imageCardView_gradient_orientation,
                    4
                ).toOrientation(), colorSecond
            )
        }
    }

    /**
     * When no dimming color is given, setDimming reuses the stored color, black by default. A
     * dimming of 0 gives tint alpha 0, so nothing is darkened.
     */
    private fun setImageBackgroundAttributes(array: TypedArray) {
        array.getDrawable(R.styleable.ImageCardView_imageCardView_background)?.let {
            setImageBackground(it)
        }
        val dimming = array.getFloat(
            R.styleable.ImageCardView_imageCardView_background_dimming, 0f
        )

        val dimmingColor =
            array.getColorStateList(R.styleable.ImageCardView_imageCardView_background_dimming_color)

        if (dimmingColor != null) {
            applyDimming(dimmingColor, dimming)
        } else {
            setDimming(dimming)
        }
    }

    /**
     * A single contentPadding value overrides the four per-side attributes. Otherwise any missing
     * side is 0.
     */
    private fun setPaddingAttributes(array: TypedArray) {
        val padding = if (array.hasValue(R.styleable.ImageCardView_contentPadding)) array.getDimensionPixelSize(
            R.styleable.ImageCardView_contentPadding, 0
        ) else null
        if (padding != null) {
            setContentPadding(padding, padding, padding, padding)
        } else {
            setContentPadding(
                array.getDimensionPixelSize(R.styleable.ImageCardView_contentPaddingLeft, 0),
                array.getDimensionPixelSize(R.styleable.ImageCardView_contentPaddingTop, 0),
                array.getDimensionPixelSize(R.styleable.ImageCardView_contentPaddingRight, 0),
                array.getDimensionPixelSize(R.styleable.ImageCardView_contentPaddingBottom, 0)
            )
        }
    }

    /**
     * Gradient attributes come after the background drawable, so a gradient color replaces an
     * image set in the same XML.
     */
    private fun setupAttributes(array: TypedArray) {
        setImageBackgroundAttributes(array)
        setGradientAttributes(array)
        setPaddingAttributes(array)
    }

    /**
     * Has no body; init calls it after the frame is attached and before attributes are read.
     */
    fun setupViews() {}

    /**
     * Null when the image view holds a drawable that is not a GradientDrawable, for example a
     * bitmap, or holds nothing.
     */
    val gradientBackground: GradientDrawable?
        get() = imageBackground.drawable as? GradientDrawable

    /**
     * Maps an attribute value to an orientation, e.g. 4 gives BOTTOM_TOP; anything outside 0..7
     * falls back to TOP_BOTTOM.
     */
    fun Int.toOrientation() = when (this) {
        0 -> GradientDrawable.Orientation.TOP_BOTTOM
        1 -> GradientDrawable.Orientation.TR_BL
        2 -> GradientDrawable.Orientation.RIGHT_LEFT
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.BOTTOM_TOP
        5 -> GradientDrawable.Orientation.BL_TR
        6 -> GradientDrawable.Orientation.LEFT_RIGHT
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }

    fun applyDimming(color: ColorStateList, dimming: Float) {
        dimmingColor = color
        this.dimming = dimming
        // Clamps the fraction to 0..1 and scales it by 255, truncating: 0.5 gives 127.
        val alphaInt = when {
            dimming >= 1f -> 255
            dimming <= 0f -> 0
            else -> (dimming * 255f).toInt()
        }
        // withAlpha replaces the alpha of every state color. SRC_ATOP paints the tint only over
        // opaque pixels of the image, so transparent areas stay clear.
        ImageViewCompat.setImageTintList(imageBackground, color.withAlpha(alphaInt))
        ImageViewCompat.setImageTintMode(imageBackground, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * The second stop is the color blended 30% toward white; black becomes 0xFF4C4C4C.
     */
    fun applyGradientFromColor(orientation: GradientDrawable.Orientation, color: Int) {
        applyGradient(
            orientation, intArrayOf(
                color, ColorUtils.blendARGB(color, Color.WHITE, 0.3f)
            )
        )
    }

    fun attachContentFrame(contentFrame: ViewGroup) {
        // Returns early when already a child, so repeated calls never add the frame twice.
        // super.addView skips the overridden addView, which would try to put the frame inside
        // itself.
        if (indexOfChild(contentFrame) != -1)
            return
        with(contentFrame) {
            super.addView(this, 0, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The override of setContentPadding only pads the frame, so super is called to clear the
        // card's own padding. The card color is forced to white after inflation, replacing any
        // card background color from XML.
        super.setContentPadding(0, 0, 0, 0)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun applyGradient(orientation: GradientDrawable.Orientation, colors: IntArray): Unit =
        setGradientBackground(GradientDrawable(orientation, colors))

    fun setGradientBackground(color: Int) =
        applyGradientFromColor(GradientDrawable.Orientation.BOTTOM_TOP, color)

    fun setGradientBackground(colors: IntArray) =
        applyGradient(GradientDrawable.Orientation.TOP_BOTTOM, colors)

    fun setGradientBackground(drawable: GradientDrawable?) {
        setImageBackground(drawable)
    }

    fun setImageBackground(drawable: Drawable?) {
        imageBackground.setImageDrawable(drawable)
        if (drawable != null && indexOfChild(imageBackground) == -1) {
            // Index 0 keeps the image below the content frame. Later null drawables leave the view
            // attached but empty.
            super.addView(imageBackground, 0, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))
        }
    }

    fun setImageBackground(resId: Int) {
        setImageBackground(ContextCompat.getDrawable(context, resId))
    }

    override fun setRadius(radius: Float) {
        super.setRadius(radius)
        setImageViewCornerSize(radius)
    }

    private fun setImageViewCornerSize(radius: Float) {
    }

    /**
     * Adds straight to the card next to the frame and image, skipping the redirect into
     * contentFrame.
     */
    fun addViewToCard(view: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(view, index, params)
    }

    fun setBackgroundScaleType(scaleType: ImageView.ScaleType) {
        imageBackground.scaleType = scaleType
    }

    fun setDimming(dimming: Float) {
        applyDimming(dimmingColor, dimming)
    }

    fun setDimmingColor(color: ColorStateList) {
        applyDimming(color, dimming)
    }

    /**
     * Every child, including those inflated from XML, lands in the FrameLayout; index counts
     * within that frame.
     */
    override fun addView(view: View?, index: Int, params: ViewGroup.LayoutParams?) {
        contentFrame.addView(view, index, params)
    }

    /**
     * Insets only the content; the background image still fills the card edge to edge.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        contentFrame.setPadding(left, top, right, bottom)
    }
}
