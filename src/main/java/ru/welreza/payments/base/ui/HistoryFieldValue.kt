package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ru.welreza.payments.databinding.PsItemHistoryViewBinding

/**
 * A payment-history row (date, title, details and sum), which runs its action when tapped. Declared
 * nowhere: written from its row binding.
 */
data class HistoryFieldValue(
    private val id: Int = View.generateViewId(),
    val date: CharSequence? = null,
    val title: String? = null,
    val details: String? = null,
    val sum: String? = null,
    private val data: Any? = null,
    private val action: ((Any?) -> Unit)? = null
) : BaseFieldValue(id, ViewType.HISTORY) {

    override fun getValue(): Any? = data

    fun performAction() {
        action?.invoke(data)
    }

    override fun bind(parent: ViewGroup, itemBinding: ViewDataBinding) {
        (itemBinding as PsItemHistoryViewBinding).setFv(this)
    }

    override fun getPosition(): Int = id
}
