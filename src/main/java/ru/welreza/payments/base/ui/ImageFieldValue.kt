package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemImageViewBinding

/**
 * An image row loaded from its URL. Declared nowhere: written from its row binding and the advice
 * screen that shows it.
 */
data class ImageFieldValue(
    private val id: Int = View.generateViewId(),
    val loadUrl: MutableLiveData<String> = MutableLiveData(null)
) : BaseFieldValue(id, ViewType.IMAGE) {

    override fun getValue(): Any? = loadUrl.value

    override fun bind(parent: ViewGroup, itemBinding: ViewDataBinding) {
        (itemBinding as PsItemImageViewBinding).setImageFieldValue(this)
    }

    override fun getPosition(): Int = id
}
