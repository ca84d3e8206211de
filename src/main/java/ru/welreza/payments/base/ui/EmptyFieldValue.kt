package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemEmptyViewBinding

/**
 * An empty-state row (icon, title, description and an action button). Declared nowhere: written
 * from its row binding and the detail screens that show it when a charge can't be loaded.
 */
data class EmptyFieldValue(
    private val id: Int = View.generateViewId(),
    val title: String? = null,
    val description: MutableLiveData<String> = MutableLiveData(null),
    val icon: Int = 0,
    val iconTint: Int = 0,
    val marginStart: Int = 0,
    val marginTop: Int = 0,
    val buttonText: String? = null,
    private val action: (() -> Unit)? = null
) : BaseFieldValue(id, ViewType.EMPTY) {

    fun onButtonClick() {
        action?.invoke()
    }

    override fun bind(parent: ViewGroup, itemBinding: ViewDataBinding) {
        (itemBinding as PsItemEmptyViewBinding).setFieldValue(this)
    }

    override fun getPosition(): Int = id
}
