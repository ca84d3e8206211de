/*
 * Supplies a list row for DeliveryCancelItem whose only behaviour is forwarding taps to the
 * constructor's onClick lambda. isForItem matches by type, and createViewHolder inflates an
 * unattached binding. Each holder then wires its root view to the one shared listener in init.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norroria.welreza.client.android.databinding.ListItemDeliveryCancelBinding

import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryCancelViewHolderDelegate(onClick: () -> Unit) :
    ViewHolderDelegate<DeliveryCancelItem, ListItemDeliveryCancelBinding> {

    /**
     * Differs from the 5000 and 5001 used by the loading and description delegates.
     */
    override val viewType: Int =
        5007

    override fun isForItem(item: Any): Boolean = item is DeliveryCancelItem

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryCancelItem, ListItemDeliveryCancelBinding> =
        ViewHolder(ListItemDeliveryCancelBinding.inflate(inflater, parent, false))


    /**
     * Initialised at construction, so it already exists when any holder's init reads it, and every
     * cancel row triggers the same onClick.
     */
    private val clickListener = View.OnClickListener { onClick() }

    private val diffUtils = SingleDiffUtils<DeliveryCancelItem>()

    override val diffCallback get() = diffUtils

    private inner class ViewHolder(
        binding: ListItemDeliveryCancelBinding
    ) : SimpleViewHolder<DeliveryCancelItem, ListItemDeliveryCancelBinding>(binding) {

        init {
            binding.root.setOnClickListener(clickListener)
        }
    }
}
