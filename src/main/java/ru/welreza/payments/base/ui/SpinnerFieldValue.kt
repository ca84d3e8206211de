/*
 * Describes one spinner row in a field list, pairing an adapter with its items and keeping the
 * current selection as observable text that starts empty.
 */
package ru.welreza.payments.base.ui

import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemSpinnerViewBinding

data class SpinnerFieldValue(
    val id: Int,
    val title: String? = null,
    val adapter: ArrayAdapter<out Any>,
    val items: List<Any>,
    val enables: List<Boolean>? = null,
    val selected: MutableLiveData<String> = MutableLiveData(""),
) : BaseFieldValue(id, ViewType.SPINNER) {

    /**
     * Hands itself to the row's binding, and a binding of any other type makes the cast throw
     * ClassCastException.
     */
    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        (binding as PsItemSpinnerViewBinding).setFv(this)
    }
}
