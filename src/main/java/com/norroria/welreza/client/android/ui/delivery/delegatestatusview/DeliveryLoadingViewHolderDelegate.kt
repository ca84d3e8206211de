/*
 * Shows a progress row for DeliveryLoadingItem, with no item-specific binding and no click
 * handling. The delegate matches items by type and inflates ListItemProgressBinding unattached to
 * the parent. It then hands the binding to a SimpleViewHolder subclass.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norroria.welreza.client.android.databinding.ListItemProgressBinding

import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryLoadingViewHolderDelegate : ViewHolderDelegate<DeliveryLoadingItem, ListItemProgressBinding> {

    /**
     * Differs from the 5001 and 5007 used by the description and cancel delegates.
     */
    override val viewType: Int = 5000

    override fun isForItem(item: Any): Boolean = item is DeliveryLoadingItem

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryLoadingItem, ListItemProgressBinding> =
        ViewHolder(ListItemProgressBinding.inflate(inflater, parent, false))


    /**
     * One diff callback instance per delegate, returned on every diffCallback read.
     */
    private val diffUtils = SingleDiffUtils<DeliveryLoadingItem>()

    override val diffCallback get() = diffUtils

    /**
     * Declares no members of its own, so any binding behaviour comes from SimpleViewHolder.
     */
    private inner class ViewHolder(
        binding: ListItemProgressBinding
    ) : SimpleViewHolder<DeliveryLoadingItem, ListItemProgressBinding>(binding)
}
