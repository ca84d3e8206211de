/*
 * Renders notification-center entries in a RecyclerView through the adapter-delegate contract.
 * isForItem claims Data items and createViewHolder inflates item_notification. The inner
 * ViewHolder fills the icon, both backgrounds, the text, the time and the link button from one
 * Data. diffCallback lets DiffUtil match rows by id and rebind a row when any field changed. A
 * click on the link button passes the chosen link string to the openLink lambda given to the
 * constructor.
 */
package com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemNotificationBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One notification of the notification center: its icon on a coloured oval, the text, the time
 * and a link button, shown when the notification carries a deeplink or a url.
 */
class NotificationViewHolderDelegate(
    private val openLink: (String) -> Unit
) : ViewHolderDelegate<NotificationViewHolderDelegate.Data, ItemNotificationBinding> {

    /**
     * Equality is the data-class equality over the eight constructor values; link is computed and
     * takes no part in it. Empty strings count as missing in link. For example, deeplink "" with
     * url "x" gives "x", and both empty or null give null, which hides the button.
     */
    data class Data(
        val id: Int,
        val text: String,
        val date: Date,
        val deeplink: String?,
        val url: String?,
        @DrawableRes val icon: Int,
        @DrawableRes val different: Int,
        @DrawableRes val background: Int
    ) {
        // The deeplink wins over the url
        val link: String? get() = deeplink?.takeIf { it.isNotEmpty() } ?: url?.takeIf { it.isNotEmpty() }
    }

    /**
     * The layout resource id doubles as the adapter view type for this delegate.
     */
    override val viewType: Int = R.layout.item_notification

    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ItemNotificationBinding> =
        ViewHolder(ItemNotificationBinding.inflate(inflater, parent, false))

    override val diffCallback: DiffUtil.ItemCallback<Data> = object : DiffUtil.ItemCallback<Data>() {
        // Matching on id alone makes a changed notification with the same id an update of its row,
        // not a removal plus an insertion.
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem == newItem
    }

    private inner class ViewHolder(binding: ItemNotificationBinding) : BaseViewHolder<Data, ItemNotificationBinding>(binding) {

        override fun bind(item: Data?) {
            // A null item leaves the recycled row showing whatever it was bound to before.
            item ?: return
            with(binding) {
                icon.setImageResource(item.icon)
                // The oval behind the icon comes from `different`, while the message area uses
                // `background`.
                icon.setBackgroundResource(item.different)
                messageLayout.setBackgroundResource(item.background)
                message.text = item.text
                // Only the 24-hour hour and minute are shown, in the default locale and time zone,
                // for example "14:05"; the day is dropped. A new formatter is made on each bind.
                time.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(item.date)
                val link = item.link
                // link is read once so visibility and the click use the same value. The listener
                // is replaced on every bind, so a recycled row never opens a previous item's link.
                linkButton.isVisible = link != null
                linkButton.setOnClickListener { link?.let(openLink) }
            }
        }
    }
}
