/*
 * Renders one list section of three social network icons and hands each tap to the caller as a
 * ButtonType. The adapter reads viewType and calls createViewHolder. The holder attaches one
 * listener per icon once, in init. The section carries no data, so nothing is rebound per item.
 */
package com.norroria.welreza.client.android.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.SocialNetworksSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class SocialNetworksDelegate(
    private val clickListener: (SocialNetworksPm.ButtonType) -> Unit,
) : SingleViewHolderDelegate<Unit, SocialNetworksSectionBinding>() {

    /**
     * The layout resource id also serves as this delegate's view type below.
     */
    private val layoutRes = R.layout.social_networks_section

    override val viewType: Int
        get() = layoutRes

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder<Unit, SocialNetworksSectionBinding> {
        // Passing false leaves attaching the row to the RecyclerView, which adds the view to its
        // parent itself.
        val binding = SocialNetworksSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(
        binding: SocialNetworksSectionBinding
    ) : SimpleViewHolder<Unit, SocialNetworksSectionBinding>(binding) {

        /**
         * Listeners are set once per holder rather than on bind, because the Unit data never
         * changes between binds.
         */
        init {
            with(binding) {
                vkIcon.setOnClickListener { onVkClicked() }
                okIcon.setOnClickListener { onOkClicked() }
                telegramIcon.setOnClickListener { onTgClicked() }
            }
        }

        /**
         * Each handler passes a fixed ButtonType, so the caller can tell the icons apart only by
         * that value.
         */
        private fun onVkClicked() {
            clickListener(SocialNetworksPm.ButtonType.VK)
        }

        private fun onOkClicked() {
            clickListener(SocialNetworksPm.ButtonType.OK)
        }

        private fun onTgClicked() {
            clickListener(SocialNetworksPm.ButtonType.TG)
        }
    }
}
