/*
 * Backs a list of attachment previews, led by an add tile while the preview count is below
 * maxAttachments. When the count reaches or leaves that limit, the item count, the view types and
 * the mapping between adapter and data positions all shift by one. Changes to the list send
 * RecyclerView notifications, and clicks and reorders go out through the constructor callbacks.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import java.util.Collections
import ru.welreza.android.domain.helper.FileHelper

class PreviewAdapter(
    private var imageLoader: GlideImageLoader,
    private val fileHelper: FileHelper,
    private val addClick: () -> Unit,
    private val attachClick: (PreviewData) -> Unit,
    private val retryClick: (PreviewData) -> Unit,
    private val removeClick: (PreviewData) -> Unit,
    private val attachmentsOrderChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * While canAddPreview is true, adapter position 0 is the add tile and every preview sits one
     * position later. Read from outside, this is the backing list itself, not a copy.
     */
    var previews = mutableListOf<PreviewData>()
        private set
    private var maxAttachments = MAX_ATTACHMENTS

    /**
     * Only position 0 can be the tile, and only while another preview still fits.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && canAddPreview()) {
            ADD_PREVIEW_TYPE
        } else {
            PREVIEW_TYPE
        }
    }

    /**
     * With the default limit of 5, four previews give five items (tile plus four), and five
     * previews also give five.
     */
    override fun getItemCount(): Int {
        return if (canAddPreview()) {
            previews.size + 1
        } else {
            previews.size
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ADD_PREVIEW_TYPE) {
            AddViewHolder.create(viewGroup, addClick)
        } else {
            PreviewViewHolder.create(viewGroup, attachClick, retryClick, removeClick, imageLoader)
        }
    }

    /**
     * The add holder needs no data; with the tile showing, adapter position 2 reads previews[1].
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val dataPosition = position.toDataPosition
        (viewHolder as? PreviewViewHolder)?.bind(previews[dataPosition])
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? PreviewViewHolder)?.refreshProgress()
    }

    /**
     * Swaps the two previews instead of shifting the ones between them, then reports the move and
     * the new order; always returns true.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val dataFromPosition = fromPosition.toDataPosition
        val dataToPosition = toPosition.toDataPosition

        Collections.swap(previews, dataFromPosition, dataToPosition)
        notifyItemMoved(fromPosition, toPosition)
        attachmentsOrderChanged()
        return true
    }

    override fun canAddPreview() = previews.size < maxAttachments

    fun setPreviews(previews: List<PreviewData>) {
        this.previews.clear()
        this.previews.addAll(previews)
        notifyDataSetChanged()
    }

    /**
     * A preview is stored only while there is room, and a path ending in pdf redraws the whole
     * list. Otherwise, with the default limit and three previews, adding a fourth notifies an
     * insert at adapter position 4.
     */
    fun addPreview(preview: PreviewData) {
        val previousState = canAddPreview()
        if (previousState) {
            previews.add(preview)
        }

        if (preview.attachInfo.filePath.endsWith("pdf")) {
            notifyDataSetChanged()
            return
        }
        if (canAddPreview() || (previousState == canAddPreview())) {
            notifyItemInserted(previews.size)
        } else {
            notifyItemRemoved(0)
        }
    }

    fun clearPreviews() {
        previews.clear()
        notifyDataSetChanged()
    }

    /**
     * Also deletes the preview's file. With a full list (5 of 5, no tile), removing index 2
     * notifies adapter position 2; the tile then returns with an insert at 0.
     */
    fun removePreview(preview: PreviewData) {
        val previousState = canAddPreview()
        val index = previews.indexOf(preview)
        if (index != -1) {
            previews.removeAt(index)
            fileHelper.deleteFile(preview.attachInfo.filePath)
            notifyItemRemoved(index + previousState.toInt())

            if (canAddPreview() && (previousState != canAddPreview())) {
                notifyItemInserted(0)
            }
        }
    }

    /**
     * Keeps only the first maxAttachments previews when the new limit is lower, then redraws
     * everything.
     */
    fun setMaxAttachments(maxAttachments: Int) {
        if (maxAttachments < previews.size) {
            previews = previews.subList(0, maxAttachments)
        }
        this.maxAttachments = maxAttachments
        notifyDataSetChanged()
    }

    /**
     * Subtracts one while the tile shows, so adapter 3 maps to data 2.
     */
    val Int.toDataPosition: Int get() = this - canAddPreview().toInt()

    fun toAdapterPosition(position: Int): Int = position + canAddPreview().toInt()

    fun indexOfPreview(preview: PreviewData): Int {
        return previews.indexOf(preview)
    }

    /**
     * Takes a data index, such as one from indexOfPreview, and refreshes the matching adapter row.
     */
    fun setStatus(position: Int, status: Status) {
        previews[position].status = status
        notifyItemChanged(toAdapterPosition(position))
    }

    fun Boolean.toInt() = if (this) 1 else 0

    companion object {
        private const val PREVIEW_TYPE = 2
        private const val ADD_PREVIEW_TYPE = 1
        private const val MAX_ATTACHMENTS = 5
    }
}
