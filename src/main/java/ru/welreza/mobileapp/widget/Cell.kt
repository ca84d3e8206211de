/*
 * Adds optional start and end images to the base cell. The constructor inflates the legacy layout,
 * finds the views and then applies the XML attributes. Each image setter shows its image for a
 * nonzero resource id or a non-null drawable, and hides it with GONE otherwise. setEnabled passes
 * the enabled state on to both images.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.norroria.welreza.client.android.R

@Deprecated("Use CellLabelButtonView instead.")
class Cell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCell(context, attrs, defStyleAttr) {

    /**
     * These are set in findViews, and every setter below reads them, so none of the setters may
     * run before findViews.
     */
    private lateinit var drawableStartView: AppCompatImageView
    private lateinit var drawableEndView: ImageView

    init {
        View.inflate(context, R.layout.legacy_cell_view, this)

        // The image views are lateinit, so they must be found before applyStyledAttributes calls
        // the setters, or the first access throws.
        findViews()

        applyStyledAttributes(context, attrs)
    }

    override fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        super.applyStyledAttributes(context, attrs)

        // Only attributes present in the XML are applied, so absent ones keep the layout's
        // defaults. recycle sits in finally so the typed array is released even if a setter
        // throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.Cell)
        try {
            if (a.hasValue(R.styleable.Cell_design_drawableStart)) {
                setDrawableStart(a.getResourceId(R.styleable.Cell_design_drawableStart, 0))
            }
            if (a.hasValue(R.styleable.Cell_design_drawableStartTint)) {
                setDrawableStartTint(a.getColorStateList(R.styleable.Cell_design_drawableStartTint))
            }
            if (a.hasValue(R.styleable.Cell_design_drawableEnd)) {
                setDrawableEnd(a.getResourceId(R.styleable.Cell_design_drawableEnd, 0))
            }
            if (a.hasValue(R.styleable.Cell_design_drawableEndTint)) {
                setDrawableEndTint(a.getColorStateList(R.styleable.Cell_design_drawableEndTint))
            }
        } finally {
            a.recycle()
        }
    }

    override fun findViews() {
        super.findViews()

        drawableStartView = findViewById(R.id.drawableStart)
        drawableEndView = findViewById(R.id.drawableEnd)
    }

    fun setDrawableEnd(@DrawableRes drawableId: Int) {
        // A resource id of 0 hides the view with GONE, so it takes up no layout space.
        drawableEndView.visibility = if (drawableId != 0) View.VISIBLE else View.GONE
        drawableEndView.setImageResource(drawableId)
    }

    fun setDrawableEndTint(tintList: ColorStateList?) {
        ImageViewCompat.setImageTintList(drawableEndView, tintList)
    }

    fun setDrawableStart(@DrawableRes drawableId: Int) {
        drawableStartView.visibility = if (drawableId != 0) View.VISIBLE else View.GONE
        drawableStartView.setImageResource(drawableId)
    }

    fun setDrawableStartTint(tintList: ColorStateList?) {
        ImageViewCompat.setImageTintList(drawableStartView, tintList)
    }

    override fun setEnabled(value: Boolean) {
        // Passing the state to both images lets any state-dependent tint lists on them follow the
        // cell's enabled state.
        super.setEnabled(value)

        drawableStartView.isEnabled = value
        drawableEndView.isEnabled = value
    }

    fun setDrawableEnd(drawable: Drawable?) {
        // A null drawable hides the view with GONE, just as resource id 0 does in the overload
        // above.
        drawableEndView.visibility = drawable?.let { View.VISIBLE } ?: View.GONE
        drawableEndView.setImageDrawable(drawable)
    }

    fun setDrawableStart(drawable: Drawable?) {
        drawableStartView.visibility = drawable?.let { View.VISIBLE } ?: View.GONE
        drawableStartView.setImageDrawable(drawable)
    }
}
