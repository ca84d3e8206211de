/*
 * Extends RadioButtonView with its own layout and an optional start image that can be tinted. It
 * plugs into the base template: getLayoutRes picks the layout, findViews binds the extra image
 * after the base views, and applyStyledAttributes reads this view's attributes after the base
 * ones. RadioButtonView's init already dispatches to these overrides, and this init calls them
 * again. Both therefore run more than once per construction and must stay repeatable.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import ru.welreza.mobileapp.design.R

class RadioButtonRightTickView
@JvmOverloads
constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RadioButtonView(context, set, defStyleAttr) {
    // Having no initializer, this keeps the value assigned during the superclass's init rather
    // than being reset afterwards.
    private lateinit var drawableStartView: ImageView

    init {
        findViews()
        applyStyledAttributes(context, set)
    }

    override fun applyStyledAttributes(context: Context, set: AttributeSet?) {
        // Base attributes are applied first, so this view's drawable and tint are set on top of
        // them.
        super.applyStyledAttributes(context, set)

        context.obtainStyledAttributes(set, R.styleable.RadioButtonRightTickView)
            .apply {
                try {
                    if (hasValue(R.styleable.RadioButtonRightTickView_design_radio_drawableStart)) {
                        setDrawableStart(
                            getResourceId(
                                R.styleable.RadioButtonRightTickView_design_radio_drawableStart,
                                0
                            )
                        )
                    }
                    if (hasValue(R.styleable.RadioButtonRightTickView_design_radio_drawableStartTint)) {
                        setDrawableStartTint(
                            getColorStateList(R.styleable.RadioButtonRightTickView_design_radio_drawableStartTint)
                        )
                    }
                } finally {
                    recycle()
                }
            }
    }

    override fun findViews() {
        super.findViews()

        drawableStartView = findViewById(R.id.drawableStart)
    }

    override fun getLayoutRes() = R.layout.design_radio_button_right_tick_view

    fun setDrawableStart(@DrawableRes resId: Int) {
        with(drawableStartView) {
            // Resource 0 hides the image; any other id shows it.
            isVisible = resId != 0
            setImageResource(resId)
        }
    }

    // A null list removes the tint.
    fun setDrawableStartTint(list: ColorStateList?) {
        ImageViewCompat.setImageTintList(drawableStartView, list)
    }

    fun setDrawableStart(drawable: Drawable?) {
        drawableStartView.apply {
            // A null drawable hides the view; any drawable shows it.
            this.isVisible = drawable != null
            setImageDrawable(drawable)
        }
    }
}
