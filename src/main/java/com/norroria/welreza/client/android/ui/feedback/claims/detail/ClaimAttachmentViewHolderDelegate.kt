/*
 * Shows each claim attachment as a list row with its file name and passes taps to the onClick
 * callback given to the constructor. createViewHolder inflates the row. The view holder stores the
 * bound attachment on the root view during bind. A single shared click listener reads it back from
 * there. For diffing, rows are matched by file name and rebound only when the attachments compare
 * unequal.
 */
package com.norroria.welreza.client.android.ui.feedback.claims.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemClaimAttachmentBinding
import ru.welreza.entities.claims.ClaimDetail
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class ClaimAttachmentViewHolderDelegate(
        onClick: (ClaimDetail.Attachment) -> Unit
) : ViewHolderDelegate<ClaimDetail.Attachment, ListItemClaimAttachmentBinding> {
    @LayoutRes
    override val viewType: Int = R.layout.list_item_claim_attachment

    override fun isForItem(item: Any): Boolean = item is ClaimDetail.Attachment

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ClaimDetail.Attachment, ListItemClaimAttachmentBinding> {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ListItemClaimAttachmentBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    // The bound attachment is kept in the root view's tag
    private val itemClickListener = View.OnClickListener {
        onClick(it.tag as ClaimDetail.Attachment)
    }

    private val diffUtil = object : DiffUtil.ItemCallback<ClaimDetail.Attachment>(){
        override fun areItemsTheSame(oldItem: ClaimDetail.Attachment, newItem: ClaimDetail.Attachment): Boolean {
            // Row identity is the file name, so two attachments with the same name are treated as
            // one row when moves and changes are worked out.
            return oldItem.filename == newItem.filename
        }

        override fun areContentsTheSame(oldItem: ClaimDetail.Attachment, newItem: ClaimDetail.Attachment): Boolean {
            // Relies on Attachment's equals to decide whether a row with the same file name must
            // be redrawn.
            return oldItem == newItem
        }
    }

    override val diffCallback: DiffUtil.ItemCallback<ClaimDetail.Attachment>
        get() = diffUtil

    inner class ViewHolder(binding: ListItemClaimAttachmentBinding)
        : BaseViewHolder<ClaimDetail.Attachment, ListItemClaimAttachmentBinding>(binding) {

        init {
            // The listener is attached once per holder rather than on every bind, because it takes
            // the current item from the tag, not from a captured value.
            binding.root.setOnClickListener(itemClickListener)
        }

        override fun bind(item: ClaimDetail.Attachment?) {
            with(binding) {
                // The tag is refreshed on every bind so that a recycled holder reports the
                // attachment it now shows.
                root.tag = item
                cell.setTitle(item?.filename)
            }
        }
    }
}
