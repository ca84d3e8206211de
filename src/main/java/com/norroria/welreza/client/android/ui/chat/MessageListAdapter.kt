/*
 * Renders chat messages as visitor bubbles, operator bubbles and plain status lines, with an
 * optional loading row after the last item. getItemViewType turns each position into a number from
 * 1 to 4, and getLayoutRes, getBindingInflater and onBindItem all switch on that same number, so
 * the four mappings must stay in step. While loading is true, itemCount is one more than the
 * stored items, and the final position is the loading row with its own fixed id. Tapping an image
 * sends the listener every attachment URL plus the tapped one's index, and tapping operator text
 * sends it that message.
 */
package com.norroria.welreza.client.android.ui.chat

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.LayoutMessageListItemOperatorBinding
import com.norroria.welreza.client.android.databinding.LayoutMessageListItemTextBinding
import com.norroria.welreza.client.android.databinding.LayoutMessageListItemVisitorBinding
import com.norroria.welreza.client.android.databinding.LayoutMessageListLoadingBinding
import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModel
import com.norroria.welreza.client.android.ui.shared.selection.SelectionListAdapter
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible

internal class MessageListAdapter(
    private val imageLoader: GlideImageLoader
) : SelectionListAdapter<MessageViewModel>() {

    /**
     * Every image load uses these options: it caches on disk and in memory and may still fetch
     * from the network.
     */
    private val imageOptions = GlideImageLoader.ImageOptions(
        cacheOnDisk = true,
        onlyFromCache = false,
        cacheInMemory = true
    )

    /**
     * A single listener is shared by all image views and finds the tapped URL through the view tag
     * that bindImage sets. With attachments [a, b, c], tapping b reports index 1. If two messages
     * share a URL, indexOf returns the first match. Nothing happens when no listener is set or the
     * URL is not found, because indexOf then returns -1.
     */
    private val imageClickListener = View.OnClickListener { v ->
        val listener = this.listener ?: return@OnClickListener
        val urls = collectImageUrls().toList()
        val index = urls.indexOf(v.tag as String)
        if (index > -1) {
            listener.onImageClicked(urls, index)
        }
    }
    /**
     * setLoading only stores this flag; getItemCount, getItemId, getItemViewType and
     * shouldShowDate read it each time they run.
     */
    private var loading: Boolean = false
    private var listener: MessageListAdapterListener? = null

    private fun bindImage(url: String, imageView: ImageView) {
        // The tag must be set before a tap, since the click listener reads the URL from it.
        imageView.tag = url
        imageView.setOnClickListener(imageClickListener)
        imageLoader.loadImageToView<Drawable>(imageView.context, url, imageView, imageOptions)
    }

    /**
     * URLs follow the order of items, and messages without an attachment are skipped.
     */
    private fun collectImageUrls() = items.mapNotNull { it.mAttachment }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setListener(listener: MessageListAdapterListener?) {
        this.listener = listener
    }

    /**
     * The date header appears when the next item has a different date or there is no next item.
     * For dates Mon, Mon, Sun at positions 0 to 2, position 0 hides it, position 1 shows it
     * because Sun follows, and position 2 shows it because it is last. While loading, no header is
     * shown at all.
     */
    private fun shouldShowDate(position: Int): Boolean {
        if (loading) return false

        val message = getItem(position)
        // At the last stored position, next is null, so getItem is never asked for a position past
        // the list.
        val next = if (position + 1 <= itemCount - 1) getItem(position + 1) else null

        return next == null ||
                next.mDate != message.mDate
    }

    override fun getItemCount(): Int {
        return if (loading) {
            // The extra slot is the loading row, placed at the end.
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemId(position: Int): Long {
        // The loading row has no backing item, so it takes the constant id and getItem is not
        // called for it.
        return if (loading && position == (itemCount - 1)) {
            LOADING_ID
        } else {
            getItem(position).id
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Loading
            loading && (position == itemCount - 1) -> {
                4
            }
            // Normal
            getItem(position).mType == MessageViewModel.Type.Operator -> {
                2
            }
            getItem(position).mType == MessageViewModel.Type.Visitor -> {
                1
            }
            else -> {
                3
            }
        }
    }

    override fun getBindingInflater(viewType: Int): (view: View) -> ViewBinding {
        return when (viewType) {
            1 -> LayoutMessageListItemVisitorBinding::bind
            2 -> LayoutMessageListItemOperatorBinding::bind
            3 -> LayoutMessageListItemTextBinding::bind
            4 -> LayoutMessageListLoadingBinding::bind
            else -> throw IllegalArgumentException("Not supported viewType: $viewType")
        }
    }

    /**
     * An unknown viewType returns -1 here, while getBindingInflater throws for the same value.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.layout_message_list_item_visitor
            2 -> R.layout.layout_message_list_item_operator
            3 -> R.layout.layout_message_list_item_text
            4 -> R.layout.layout_message_list_loading
            else -> -1
        }
    }

    /**
     * Orders by timestamp in descending order, so the newest message comes first.
     */
    override val comparator: Comparator<MessageViewModel>? =
        Comparator { v1, v2 ->
            compareValues(v2.timestamp, v1.timestamp)
        }

    /**
     * The click handler is added once per holder and reads adapterPosition only at tap time. That
     * position can be invalid, for example while the holder is leaving, which is why it is checked
     * before getItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<MessageViewModel> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        when (viewType) {
            // Operator
            2 -> {
                (viewHolder.binding as LayoutMessageListItemOperatorBinding).text.setOnClickListener {
                    if (isValidPosition(viewHolder.adapterPosition)) {
                        listener?.onMessageClicked(getItem(viewHolder.adapterPosition))
                    }
                }
            }
            // Normal, do nothing
            1, 3, 4 -> {}
        }
        return viewHolder
    }

    override fun onBindItem(itemData: MessageViewModel, position: Int, viewBinding: ViewBinding) {
        when (getItemViewType(position)) {
            /* Client */
            1 -> {
                // Holders are reused, so both content blocks are made visible first. A previous
                // bind may have hidden them.
                with(viewBinding as LayoutMessageListItemVisitorBinding) {

                    contentText.makeVisible()
                    contentImage.makeVisible()

                    if (shouldShowDate(position)) {
                        viewChatDate.dateText.makeVisible()
                        viewChatDate.dateText.text = itemData.mDate
                    } else {
                        viewChatDate.dateText.makeGone()
                    }

                    dateTime.text = itemData.mDateTime

                    // If there is no text, the whole text block is hidden. The bubble background
                    // is set only when text exists.
                    itemData.mTextViewModel?.text?.apply {
                        text.text = this
                        text.setBackgroundResource(itemData.mBubbleRes)
                    } ?: run {
                        contentText.makeGone()
                    }

                    itemData.mAttachment?.let {
                        image.setBackgroundResource(itemData.mBubbleRes)
                        bindImage(it, image)
                    } ?: run {
                        contentImage.makeGone()
                    }
                }
            }
            /* Operator */
            2 -> {
                with(viewBinding as LayoutMessageListItemOperatorBinding) {

                    contentText.makeVisible()
                    contentImage.makeVisible()

                    if (shouldShowDate(position)) {
                        chatDateLayout.dateText.makeVisible()
                        chatDateLayout.dateText.text = itemData.mDate
                    } else {
                        chatDateLayout.dateText.makeGone()
                    }

                    dateTime.text = itemData.mDateTime

                    itemData.mTextViewModel?.text?.apply {
                        chatDateLayout.dateText.text = itemData.mDate
                        text.text = this
                    } ?: run {
                        contentText.makeGone()
                    }

                    // An operator name is optional, and its view is shown or hidden on each bind
                    // so a reused row does not keep the old name.
                    itemData.mTextViewModel?.operatorName?.apply {
                        operatorName.makeVisible()
                        operatorName.text = this
                    } ?: run {
                        operatorName.makeGone()
                    }

                    itemData.mAttachment?.let {
                        operatorImage.setBackgroundResource(itemData.mBubbleRes)
                        bindImage(it, operatorImage)
                    } ?: run {
                        contentImage.makeGone()
                    }
                }
            }
            /* Text */
            3 -> {
                with(viewBinding as LayoutMessageListItemTextBinding) {
                    // A missing text shows as an empty string, so a reused row never keeps the
                    // previous status.
                    status.text = getItem(position).mTextViewModel?.text ?: ""
                }
            }
            /* Loading */
            4 -> {
            }
        }
    }

    /**
     * Implemented by the screen hosting the list and registered through setListener; null disables
     * both callbacks.
     */
    interface MessageListAdapterListener {
        fun onMessageClicked(message: MessageViewModel)
        fun onImageClicked(url: List<String>, position: Int)
    }

    companion object {
        /**
         * This fixed id marks the loading row and keeps it apart from message ids.
         */
        private const val LOADING_ID = 408172286L
    }
}
