/*
 * Switch or checkbox row built on CompoundButtonView with its own layout resource; its init finds
 * the child views first and then applies styled attributes from XML.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import ru.welreza.mobileapp.design.R

/**
 * Элемент выбора чекбокса или свитча.
 */
class SwitchItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CompoundButtonView(context, attrs, defStyleAttr) {
    override fun getLayoutRes() = R.layout.design_switch_item_view

    init {
        findViews()
        applyStyledAttributes(context, attrs)
    }
}
