/*
 * Renders the EMS courier banner as a list item and forwards the banner's main button clicks to a
 * callback supplied by the owner. The view type is the item's layout id. Each bind copies
 * visibility, title and body text from EmsCourierData onto the banner.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emscourier

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemEmsCourierBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class EmsCourierViewHolderDelegate(
    private val onCallCourierButtonClick: () -> Unit
) : SingleViewHolderDelegate<EmsCourierData, ListItemEmsCourierBinding>() {

    override val viewType: Int = R.layout.list_item_ems_courier

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EmsCourierData, ListItemEmsCourierBinding> {
        // Inflated with attachToRoot false because the list adds the row view to the parent
        // itself.
        return ViewHolder(
            ListItemEmsCourierBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    private inner class ViewHolder(binding: ListItemEmsCourierBinding) :
        BaseViewHolder<EmsCourierData, ListItemEmsCourierBinding>(binding) {

        init {
            // Registered once when the holder is created rather than in bind, so a recycled holder
            // keeps a single listener.
            binding.banner.setButtonMainClickListener(::onCallCourierClick)
        }

        private fun onCallCourierClick(view: View) {
            onCallCourierButtonClick()
        }

        override fun bind(data: EmsCourierData?) {
            // A null item leaves the banner showing whatever was bound before.
            data ?: return
            binding.banner.run {
                isVisible = data.isBannerVisible
                setTextHeader(data.bannerTitle)
                setTextBody1(data.bannerText)
            }
        }
    }
}
