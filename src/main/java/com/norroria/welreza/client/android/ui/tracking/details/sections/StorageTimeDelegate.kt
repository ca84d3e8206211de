/*
 * Renders the storage-time row of a tracked item's details: a title with the storage end date or
 * an expired notice, a days-left badge, and an extend-shelf-life button. bind picks the title and
 * the badge style from the item's storage time status. The button shows only for items that have
 * shelf life and are about to expire, and taps on it reach the callback without any item data.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemStorageTimeBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.entities.ti.StorageTimeStatus
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class StorageTimeDelegate(
    private val onShelfLifeClick: () -> Unit
) : SingleViewHolderDelegate<StorageTimeDelegate.Data, ItemStorageTimeBinding>() {

    override val viewType: Int = R.layout.item_storage_time

    companion object {
        /**
         * Joda pattern for the day number and full month name, joined by a non-breaking space so
         * the two stay on one line.
         */
        private val dateFormatter = DateTimeFormat.forPattern("d\u00a0MMMM")
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemStorageTimeBinding> {
        return ViewHolder(
            binding = ItemStorageTimeBinding.inflate(inflater, parent, false)
        )
    }

    data class Data(
        val isVisible: Boolean,
        val data: DetailedTrackedItemViewModel,
        val hasShelfLife: Boolean
    )

    private inner class ViewHolder(
        binding: ItemStorageTimeBinding
    ) : BaseViewHolder<Data, ItemStorageTimeBinding>(binding) {

        init {
            // Set once per holder; the callback receives nothing about the bound item.
            binding.extendShelfLife.setOnClickListener {
                onShelfLifeClick()
            }
        }

        private fun hideStorageTimeLeft(binding: ItemStorageTimeBinding) {
            binding.storageTimeLeft.isVisible = false
        }

        private fun showLongToExpire(binding: ItemStorageTimeBinding, data: Data) {
            // Counts whole days from today's local date to the storage end date. An end date three
            // days ahead gives 3, which picks both the plural form and the number shown.
            val daysLeft = Days.daysBetween(
                LocalDate.now(),
                data.data.storageEndDate
            ).days

            binding.storageTimeLeft.isVisible = true
            binding.storageTimeLeft.text = binding.root.resources.getQuantityString(
                R.plurals.send_package_subtitle_button,
                daysLeft,
                daysLeft
            )
            // Long-to-expire uses grey text on the context background; the about-to-expire variant
            // below differs only in these colours.
            binding.storageTimeLeft.setTextColorRes(R.color.grayscale_plastique)
            binding.storageTimeLeft.setBackgroundResource(R.drawable.bg_context_round_12dp)
        }

        private fun showAboutToExpire(binding: ItemStorageTimeBinding, data: Data) {
            val daysLeft = Days.daysBetween(
                LocalDate.now(),
                data.data.storageEndDate
            )
                .days

            binding.storageTimeLeft.isVisible = true
            binding.storageTimeLeft.text = binding.root.resources.getQuantityString(
                R.plurals.send_package_subtitle_button,
                daysLeft,
                daysLeft
            )

            // Light text on the mandarin background marks the item as close to its end date.
            binding.storageTimeLeft.setTextColorRes(R.color.constant_cotton)
            binding.storageTimeLeft.setBackgroundResource(R.drawable.bg_mandarin_round_12dp)
        }

        override fun bind(data: StorageTimeDelegate.Data?) = with(binding) {
            data ?: return@with

            val status = data.data.storageTimeStatus

            // Both pending statuses share the same title and differ only in badge style; expired
            // replaces the title with a fixed text and hides the badge.
            when (status) {
                StorageTimeStatus.LONG_TO_EXPIRE -> {
                    storageTimeInfo.setTitle(
                        root.context.getString(
                            R.string.storage_time_until_format,
                            dateFormatter.print(data.data.storageEndDate)
                        )
                    )

                    showLongToExpire(binding, data)
                }

                StorageTimeStatus.ABOUT_TO_EXPIRE -> {
                    storageTimeInfo.setTitle(
                        root.context.getString(
                            R.string.storage_time_until_format,
                            dateFormatter.print(data.data.storageEndDate)
                        )
                    )

                    showAboutToExpire(binding, data)
                }

                StorageTimeStatus.EXPIRED -> {
                    storageTimeInfo.setTitle(R.string.storage_time_expired)

                    hideStorageTimeLeft(binding)
                }

                // UNKNOWN changes neither title nor badge; only the button visibility below is
                // applied.
                StorageTimeStatus.UNKNOWN -> Unit
            }

            // Example: hasShelfLife true with LONG_TO_EXPIRE hides the button, and the same item
            // once ABOUT_TO_EXPIRE shows it.
            extendShelfLife.visibility =
                if (data.hasShelfLife && data.data.storageTimeStatus == StorageTimeStatus.ABOUT_TO_EXPIRE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Makes the with block end in Unit so it matches bind's return type.
            Unit
        }
    }
}
