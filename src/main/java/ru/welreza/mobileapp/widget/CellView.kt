/*
 * A cell built on BaseCellView that adds start and end icons and setters for the title and
 * subtitle colours. The base class supplies the layout resource hook and the title and subtitle
 * views. This class returns its own layout, extends findViews to locate the two icon views, and
 * extends applyStyledAttributes to read the CellView attributes through the same setters used at
 * runtime. Icon setters hide the view on null or resource 0 and show it otherwise.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import ru.welreza.mobileapp.design.R

open class CellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCellView(context, attrs, defStyleAttr) {

    /**
     * These are lateinit because findViews assigns them rather than the declaration; any icon
     * setter called before findViews throws UninitializedPropertyAccessException.
     */
    private lateinit var drawableStartView: ImageView
    private lateinit var drawableEndView: ImageView

    /**
     * findViews must run before applyStyledAttributes, because its setters read the icon and text
     * views.
     */
    init {
        findViews()
        applyStyledAttributes(context, attrs)
    }

    override fun getLayoutRes() = R.layout.design_cell_view

    override fun findViews() {
        super.findViews()
        drawableStartView = findViewById(R.id.drawableStart)
        drawableEndView = findViewById(R.id.drawableEnd)
    }

    override fun applyStyledAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        super.applyStyledAttributes(context, attrs)
        // Each attribute is applied only when present. getColorStateList may return null, and the
        // colour setters take non-null lists, so they are skipped in that case; the TypedArray is
        // recycled in finally.
        context.obtainStyledAttributes(attrs, R.styleable.CellView).run {
            try {
                if (hasValue(R.styleable.CellView_design_titleColor)) {
                    getColorStateList(R.styleable.CellView_design_titleColor)?.let {
                        setTitleColor(it)
                    }
                }
                if (hasValue(R.styleable.CellView_design_subtitleColor)) {
                    getColorStateList(R.styleable.CellView_design_subtitleColor)?.let {
                        setSubtitleColor(it)
                    }
                }
                if (hasValue(R.styleable.CellView_design_drawableStart)) {
                    // The default of 0 hides the start icon through setDrawableStart.
                    setDrawableStart(getResourceId(R.styleable.CellView_design_drawableStart, 0))
                }
                if (hasValue(R.styleable.CellView_design_drawableStartTint)) {
                    setDrawableStartTint(getColorStateList(R.styleable.CellView_design_drawableStartTint))
                }
                if (hasValue(R.styleable.CellView_design_drawableEnd)) {
                    setDrawableEnd(getResourceId(R.styleable.CellView_design_drawableEnd, 0))
                }
                if (hasValue(R.styleable.CellView_design_drawableEndTint)) {
                    setDrawableEndTint(getColorStateList(R.styleable.CellView_design_drawableEndTint))
                }
            } finally {
                recycle()
            }
        }
    }

    fun setSubtitleColor(colorStateList: ColorStateList) {
        subtitleView.setTextColor(colorStateList)
    }

    fun setTitleColor(colorStateList: ColorStateList) {
        titleView.setTextColor(colorStateList)
    }

    fun setDrawableStart(drawable: Drawable?) {
        drawableStartView.visibility = if (drawable != null) VISIBLE else GONE
        drawableStartView.setImageDrawable(drawable)
    }

    fun setDrawableStart(@DrawableRes resId: Int) {
        // resId 0 hides the view and clears its image.
        drawableStartView.visibility = if (resId != 0) VISIBLE else GONE
        drawableStartView.setImageResource(resId)
    }

    fun setDrawableStartTint(colorStateList: ColorStateList?) {
        ImageViewCompat.setImageTintList(drawableStartView, colorStateList)
    }

    fun setDrawableEnd(drawable: Drawable?) {
        drawableEndView.visibility = if (drawable != null) VISIBLE else GONE
        drawableEndView.setImageDrawable(drawable)
    }

    fun setDrawableEnd(@DrawableRes resId: Int) {
        drawableEndView.visibility = if (resId != 0) VISIBLE else GONE
        drawableEndView.setImageResource(resId)
    }

    fun setDrawableEndTint(colorStateList: ColorStateList?) {
        ImageViewCompat.setImageTintList(drawableEndView, colorStateList)
    }

    /**
     * Adds both icons to the enabled-state propagation the base class performs.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        drawableStartView.isEnabled = enabled
        drawableEndView.isEnabled = enabled
    }
}
