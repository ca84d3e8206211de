/*
 * Models a checkbox row whose box sits on the left or, with isRightCheckbox, on the right, each
 * with its own view type and binding class. The selected state is held in LiveData for the layout.
 * Unlike the other rows here, id has no generated default and must be passed in, and action is
 * exposed directly with no runner method.
 */
package ru.welreza.payments.base.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemCheckboxRightViewBinding
import ru.welreza.payments.databinding.PsItemCheckboxViewBinding

data class CheckboxFieldValue(
    private val id: Int,
    val title: String? = null,
    val selected: MutableLiveData<Boolean> = MutableLiveData(false),
    private var data: Any? = null,
    val action: ((data: Any?) -> Unit)? = null,
    private val isRightCheckbox: Boolean = false
) : BaseFieldValue(
    id = id,
    type = if (!isRightCheckbox) ViewType.CHECKBOX else ViewType.CHECKBOX_RIGHT
) {

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        if (!isRightCheckbox) {
            with(binding as PsItemCheckboxViewBinding) {
                setFieldValue(this@CheckboxFieldValue)
            }
        } else {
            with(binding as PsItemCheckboxRightViewBinding) {
                setFieldValue(this@CheckboxFieldValue)
            }
        }
    }

    override fun getValue(): Any? {
        return data
    }

    override fun getPosition(): Int {
        return id
    }
}
