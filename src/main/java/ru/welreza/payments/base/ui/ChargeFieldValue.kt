/*
 * Models one fine or charge row with fixed violation, date, sum and details text. It always uses
 * the AUTO_FINE view type and its single charge binding.
 */
package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ru.welreza.payments.databinding.PsItemChargeViewBinding

data class ChargeFieldValue(
    private val id: Int = View.generateViewId(),
    val violation: String?,
    val date: String,
    val sum: CharSequence?,
    val details: String,
    val isDetailVisible: Boolean = true,
    private var data: Any? = null,
    private val action: ((data: Any?) -> Unit)? = null
) : BaseFieldValue(
    id = id,
    type = ViewType.AUTO_FINE
) {

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        with(binding as PsItemChargeViewBinding) {
            setFieldValue(this@ChargeFieldValue)
        }
    }

    override fun getValue(): Any? {
        return data
    }

    override fun getPosition(): Int {
        return id
    }

    /**
     * Invokes the click callback, if one was given, with the stored data; otherwise it does
     * nothing.
     */
    fun runAction() {
        action?.invoke(getValue())
    }
}
