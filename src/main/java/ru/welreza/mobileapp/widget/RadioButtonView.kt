/*
 * Radio-button form of CompoundButtonView: it supplies its layout and makes toggle one-way.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import ru.welreza.mobileapp.design.R

open class RadioButtonView
@JvmOverloads
constructor(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int
) : CompoundButtonView(
    context,
    set,
    defStyleAttr
) {
    init {
        findViews()
        applyStyledAttributes(context, set)
    }

    override fun getLayoutRes() = R.layout.design_radio_button_view

    override fun toggle() {
        // Once checked, toggling does nothing; only setting isChecked, as RadioGroupView does,
        // clears it.
        if (!isChecked) {
            super.toggle()
        }
    }
}
