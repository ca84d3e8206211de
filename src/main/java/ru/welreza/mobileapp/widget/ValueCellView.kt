/*
 * Cell view that supplies the value-cell layout resource; its init finds the child views first,
 * then applies styled attributes read from the XML attrs.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import ru.welreza.mobileapp.design.R

class ValueCellView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellView(context, attrs, defStyleAttr) {

    override fun getLayoutRes() = R.layout.design_value_cell_view

    init {
        findViews()
        applyStyledAttributes(context, attrs)
    }

}
