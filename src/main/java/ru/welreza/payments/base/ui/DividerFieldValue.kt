package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.databinding.ViewDataBinding
import ru.welreza.payments.databinding.PsItemDividerViewBinding

/**
 * A divider row of the form; its layout reads the top, end and bottom margins.
 */
data class DividerFieldValue(
    private val id: Int = View.generateViewId(),
    @DimenRes val paddingStartRes: Int = 0,
    @DimenRes val heightRes: Int = 0,
    val marginTop: Int = 0,
    val marginEnd: Int = 0,
    val marginBottom: Int = 0
) : BaseFieldValue(id, ViewType.DIVIDER) {

    override fun bind(parent: ViewGroup, itemBinding: ViewDataBinding) {
        (itemBinding as PsItemDividerViewBinding).setFieldValue(this)
    }

    override fun getPosition(): Int = id
}
