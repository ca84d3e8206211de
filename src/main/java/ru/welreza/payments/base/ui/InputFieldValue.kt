/*
 * Holds one text-input row of an adapter form, registered under ViewType.INPUT. It carries the
 * live text and error, display options, formatter, validator and callbacks. bind attaches this
 * object to the input-row binding so the layout reads its fields directly, and icon clicks pass
 * the current data value to onIconClickAction.
 */
package ru.welreza.payments.base.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.databinding.PsItemInputViewBinding

/**
 * Модель для value текстового поля в адаптере.
 *
 * Состоит из:
 *  данных
 *  валидатора
 *  параметров ui
 */
data class InputFieldValue(
    val id: Int,
    val title: String? = null,
    val text: MutableLiveData<String?> = MutableLiveData(null),
    var error: MutableLiveData<String> = MutableLiveData(""),
    val inputType: String = "number",
    val imeOptions: String = "actionNext",
    val hint: String? = null,
    val assistive: String? = null,
    var endDrawableRes: Int = 0,
    val endDrawableColorRes: Int = 0,
    var enabled: Boolean = true,
    var isReadOnly: Boolean = false,

    val formatter: BaseInputFieldFormatter = BaseInputFieldFormatter(),
    val validator: BaseInputFieldValidator = BaseInputFieldValidator(),
    val action: ((Any?) -> Unit)? = null,
    var data: Any? = null,
    val onIconClickAction: ((Any?) -> Unit)? = null,
    val onFieldClick: (() -> Unit)? = null,
) : BaseFieldValue(
    id,
    ViewType.INPUT
) {

    /**
     * Returns data, not the typed text, so callers see only what was stored there.
     */
    override fun getValue(): Any? {
        return data
    }

    /**
     * The cast throws if the adapter passes a binding of another layout class.
     */
    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        (binding as PsItemInputViewBinding).setInputFieldValue(this)
    }

    fun performIconClick() {
        // Does nothing when no icon action was supplied.
        onIconClickAction?.invoke(getValue())
    }
}
