/*
 * Models one button row whose layout, extended or toggle, is fixed by isExtendedButton, which sets
 * both the view type given to BaseFieldValue and the binding class bind casts to. Text, enabled,
 * checked, progress and end icon are LiveData fields for the bound layout to read. Clicks come
 * back through runAction and runIconClickAction with the stored data.
 */
package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemButtonTogleViewBinding
import ru.welreza.payments.databinding.PsItemExtendedButtonViewBinding

data class ButtonFieldValue(
    private val id: Int = View.generateViewId(),
    val text: MutableLiveData<Any?> = MutableLiveData(null),
    val enabled: MutableLiveData<Boolean> = MutableLiveData(true),
    val checked: MutableLiveData<Boolean> = MutableLiveData(false),
    val isProgress: MutableLiveData<Boolean> = MutableLiveData(false),
    val horizontalMarginRes: Int = 0,
    val verticalMarginRes: Int = 0,
    private var data: Any? = null,
    private val action: ((data: Any?) -> Unit)? = null,
    val endDrawableRes: MutableLiveData<Int> = MutableLiveData(0),
    private val onIconClickAction: ((data: Any?) -> Unit)? = null,
    private val isExtendedButton: Boolean = true
) : BaseFieldValue(
    id = id,
    type = if (isExtendedButton) ViewType.EXTENDED_BUTTON else ViewType.BUTTON_TOGGLE
) {

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        // A binding of the other layout fails this cast with ClassCastException.
        if (isExtendedButton) {
            with(binding as PsItemExtendedButtonViewBinding) {
                setFieldValue(this@ButtonFieldValue)
            }
        } else {
            with(binding as PsItemButtonTogleViewBinding) {
                setFieldValue(this@ButtonFieldValue)
            }
        }
    }

    override fun getValue(): Any? {
        return data
    }

    /**
     * Returns the id, not a list index; by default each instance gets a fresh View.generateViewId
     * value.
     */
    override fun getPosition(): Int {
        return id
    }

    /**
     * Does nothing without an action; otherwise the callback gets the stored data, possibly null.
     */
    fun runAction() {
        action?.invoke(getValue())
    }

    fun runIconClickAction() {
        onIconClickAction?.invoke(getValue())
    }
}
