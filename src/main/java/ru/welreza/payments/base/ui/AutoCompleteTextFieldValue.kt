/*
 * Describes an auto-complete text field as a list item of type SMART_TEXT_FIELD, whose text is
 * held in a MutableLiveData for the bound layout to observe.
 */
package ru.welreza.payments.base.ui

import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemAutoCompleteTextViewBinding

data class AutoCompleteTextFieldValue(
    val id: Int,
    val title: String?,
    val text: MutableLiveData<String> = MutableLiveData(),
    val inputType: String = "",
    val threshold: Int = 0,
    val items: List<String> = emptyList(),
) : BaseFieldValue(
    id = id,
    type = ViewType.SMART_TEXT_FIELD
) {
    @UiThread
    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        (binding as PsItemAutoCompleteTextViewBinding).apply {
            // The cast is unchecked, so any binding other than the auto-complete item binding
            // throws ClassCastException.
            setFieldValue(this@AutoCompleteTextFieldValue)
        }
    }
}
