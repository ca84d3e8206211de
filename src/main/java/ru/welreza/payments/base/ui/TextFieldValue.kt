/*
 * Describes one text row in a field list with its styling, an observable right-hand text, an
 * attached value and an optional click callback. Each instance gets a freshly generated view id
 * unless one is passed in.
 */
package ru.welreza.payments.base.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.design.R
import ru.welreza.payments.databinding.PsItemTextViewBinding

data class TextFieldValue(
    val id: Int = View.generateViewId(),
    val text: CharSequence?,
    val textAppearance: Int? = R.style.TextAppearance_WelreZa_Body,
    val rightText: MutableLiveData<Any?> = MutableLiveData(null),
    val textColorRes: Int = R.color.grayscale_carbon,
    val rightTextColorRes: Int = R.color.grayscale_carbon,
    val backgroundRes: Int = 0,
    val horizontalMarginRes: Int = 0,
    val verticalMarginRes: Int = 0,
    val gravity: Int = Gravity.LEFT,
    var data: Any? = null,
    val action: ((Any?) -> Unit)? = null
): BaseFieldValue(id, ViewType.TEXT) {
    /**
     * Reports the mutable data property, so changes made to data after creation show up here.
     */
    override fun getValue(): Any? = data

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        (binding as PsItemTextViewBinding).setValue(this)
    }

    /**
     * Passes the current data to the callback and does nothing when no action was given.
     */
    fun invokeAction() {
        action?.invoke(getValue())
    }
}
