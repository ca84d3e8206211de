/*
 * A compound button variant that uses the checkbox layout; init finds the child views first so the
 * XML attributes applied afterwards can reach them.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import ru.welreza.mobileapp.design.R

/**
 *
 * @see [CompoundButtonView]
 */

class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButtonView(context, attrs, defStyleAttr) {

    init {
        findViews()
        applyStyledAttributes(context, attrs)
    }

    override fun getLayoutRes() = R.layout.design_checkbox_view
}
