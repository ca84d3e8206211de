package com.norroria.welreza.client.android.ui.chat

import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModel

/**
 * Diff of two message lists for ChatFragment.renderMessages: a message keeps its identity by id,
 * and its row is redrawn when any field of the data class changed.
 */
internal class MessageDiffCallback(
    private val oldItems: List<MessageViewModel>,
    private val newItems: List<MessageViewModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
