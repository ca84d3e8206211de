/*
 * Adapter delegate that draws the turn-on-notifications banner as a list item. It passes the
 * banner's main and secondary button taps to the callbacks given by the owner. Click listeners are
 * attached once, when the view holder is created, instead of on every bind.
 */
package com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemNotificationsTurnOnBannerBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class BannerViewHolderDelegate(
    private val onTurnOnButtonClick: () -> Unit,
    private val onCloseButtonClick: () -> Unit
) : SingleViewHolderDelegate<BannerViewHolderDelegate.Data, ListItemNotificationsTurnOnBannerBinding>() {

    /**
     * The layout resource id is used as this delegate's view type.
     */
    override val viewType = R.layout.list_item_notifications_turn_on_banner

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ListItemNotificationsTurnOnBannerBinding> =
        ViewHolder(ListItemNotificationsTurnOnBannerBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(binding: ListItemNotificationsTurnOnBannerBinding)
        : BaseViewHolder<Data, ListItemNotificationsTurnOnBannerBinding>(binding) {

        init {
            binding.turnOnBanner.setButtonMainClickListener {
                onTurnOnButtonClick.invoke()
            }

            binding.turnOnBanner.setButtonSecondaryClickListener {
                onCloseButtonClick.invoke()
            }
        }

        // bind sets nothing for each item; the banner's behaviour comes only from the listeners
        // wired in init.
        override fun bind(data: Data?) {}
    }

    data class Data(val isVisible: Boolean)
}
