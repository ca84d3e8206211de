/*
 * Renders selectable package-size rows for a RecyclerView adapter built from view-holder
 * delegates. Each Data item is inflated into ItemPackageSizeVariantBinding. A full bind writes the
 * item id into the root tag, then sets the selection, the text and the image. The diff callback
 * returns a list of Modify flags, so a partial rebind refreshes only the selection or the text. A
 * click reads the id back from the tag and passes it to onClick, so a row must be bound before its
 * click can report an id.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPackageSizeVariantBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class PackageSizeItemViewHolderDelegate(
    val onClick: (itemId: Int) -> Unit
) : ViewHolderDelegate<PackageSizeItemViewHolderDelegate.Data, ItemPackageSizeVariantBinding> {

    data class Data(
        val id: Int,
        val title: String,
        val readableSize: String?,
        @DrawableRes val parcelImageRes: Int,
        val isChecked: Boolean
    )

    override val viewType: Int = R.layout.item_package_size_variant

    override fun isForItem(item: Any): Boolean = true

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemPackageSizeVariantBinding> =
        ViewHolder(
            ItemPackageSizeVariantBinding.inflate(inflater, parent, false)
        )

    override val diffCallback: DiffUtil.ItemCallback<Data> = object : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean =
            oldItem == newItem

        // Flags only the parts that changed. If just isChecked flips, the result is [IS_CHECKED];
        // a new title or size adds TEXT.
        override fun getChangePayload(oldItem: Data, newItem: Data): Any? {
            val changes = mutableListOf<Modify>()

            if (oldItem.isChecked != newItem.isChecked) {
                changes.add(Modify.IS_CHECKED)
            }

            if (oldItem.title != newItem.title || oldItem.readableSize != newItem.readableSize) {
                changes.add(Modify.TEXT)
            }

            return changes.toList()
        }
    }

    private enum class Modify {
        IS_CHECKED,
        TEXT
    }

    private inner class ViewHolder(
        binding: ItemPackageSizeVariantBinding
    ) : BaseViewHolder<Data, ItemPackageSizeVariantBinding>(binding) {
        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // This cast works only because bind has already stored an Int id in the tag.
            onClick(view.tag as Int)
        }

        private fun bindSelection(data: Data?) {
            binding.root.isSelected = data?.isChecked ?: false
        }

        private fun bindText(data: Data?) {
            binding.title.text = data?.title
            with(binding.size) {
                // The size label is hidden instead of shown empty when readableSize is null.
                isVisible = data?.readableSize != null
                text = data?.readableSize
            }
        }

        override fun bind(data: Data?) {
            // With null data, the views keep whatever they showed before.
            data ?: return

            // The item id is kept in the root's tag for the click handler
            binding.root.tag = data.id
            bindSelection(data)
            bindText(data)
            binding.parcelImage.setImageResource(data.parcelImageRes)
        }

        override fun bindWithPayloads(data: Data?, payloads: List<Any>) {
            // Each payload is taken as an Iterable of Modify, as built by getChangePayload.
            // Several queued payloads are merged and deduplicated, so [IS_CHECKED] plus
            // [IS_CHECKED, TEXT] binds each part once.
            payloads.flatMap { (it as Iterable<*>).map { modify -> modify as Modify } }
                .toSet()
                .forEach {
                    when (it) {
                        Modify.IS_CHECKED -> bindSelection(data)
                        Modify.TEXT -> bindText(data)
                    }
                }
        }
    }
}
