/*
 * Renders a single service button in a mixed recycler list and reports taps as the button's
 * Service value. Each view holder stores its bound Data in the root view's tag. One shared click
 * listener reads that tag back, so a tap refers to the item bound to that view at that moment.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemServiceButtonBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class ServiceButtonDelegate(
    private val onClick: (Service) -> Unit
) : ViewHolderDelegate<ServiceButtonDelegate.Data, ItemServiceButtonBinding> {

    override val viewType: Int = R.layout.item_service_button

    /**
     * Shared by every holder; a tap on a view whose tag is null or not Data is ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        val data = view.tag as? ServiceButtonDelegate.Data ?: return@OnClickListener
        onClick(data.service)
    }

    override val diffCallback: SingleDiffUtils<Data> = SingleDiffUtils()

    /**
     * Claims only items of type Data in the adapter's mixed list.
     */
    override fun isForItem(item: Any): Boolean {
        return item is Data
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemServiceButtonBinding> {
        return ViewHolder(
            binding = ItemServiceButtonBinding.inflate(inflater, parent, false)
        )
    }

    data class Data(
        val isEnabled: Boolean,
        val isProgress: Boolean,
        val service: Service
    )

    enum class Service {
        E22
    }

    private inner class ViewHolder(
        binding: ItemServiceButtonBinding
    ) : BaseViewHolder<ServiceButtonDelegate.Data, ItemServiceButtonBinding>(binding) {

        init {
            binding.root.setOnClickListener(clickListener)
        }

        override fun bind(data: ServiceButtonDelegate.Data?) = with(binding) {
            // The tag is set before the null check, so a holder bound to null drops its old item
            // and ignores taps.
            root.tag = data

            data ?: return@with

            root.isEnabled = data.isEnabled
            progress.isEnabled = data.isEnabled
            icon.isEnabled = data.isEnabled
            title.isEnabled = data.isEnabled

            val (iconId, titleId) = when (data.service) {
                Service.E22 -> R.drawable.ic24_file_doc_default to R.string.service_button_e22
            }

            // While in progress, the icon is cleared and the spinner is shown in its place; the
            // title is set either way.
            if (data.isProgress) {
                icon.setImageDrawable(null)
                progress.show()
            } else {
                icon.setImageResource(iconId)
                progress.hide()
            }
            title.setText(titleId)
        }
    }
}
