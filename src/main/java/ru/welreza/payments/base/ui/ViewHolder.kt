/*
 * Inflates a data-binding layout for one RecyclerView row and lets each BaseFieldValue fill that
 * binding itself.
 */
package ru.welreza.payments.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView

class ViewHolder<Binding : ViewDataBinding>(
    @LayoutRes layoutId: Int,
    private val parent: ViewGroup,
    private var binding: ViewDataBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), layoutId, parent, false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Ties LiveData in the binding to the view lifecycle of the fragment that holds parent,
        // and findFragment throws if parent is not inside a fragment.
        binding.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
    }

    fun bind(item: BaseFieldValue) {
        item.bind(parent, binding)
    }

}
