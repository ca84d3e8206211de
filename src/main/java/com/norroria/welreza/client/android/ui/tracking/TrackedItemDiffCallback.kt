/*
 * Tells the AsyncListDiffer in TrackedItemAdapter which entries of the old and new tracked lists
 * are the same entry, and whether a matched entry must be rebound. Identity uses a key per type
 * (barcode, id or type), and otherwise the runtime class. Content uses equals for four types and
 * only the class name for every other type.
 */
package com.norroria.welreza.client.android.ui.tracking

import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.AdvertisingItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ConsolidatedItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.InformationItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemOnTrackedList
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.StoriesItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.SuggestionItem

class TrackedItemDiffCallback : DiffUtil.ItemCallback<ItemOnTrackedList>() {

    /**
     * StoriesItem and any other type without a branch here are matched by runtime class alone, so
     * two entries of the same such class count as the same entry.
     */
    override fun areItemsTheSame(oldItem: ItemOnTrackedList, newItem: ItemOnTrackedList): Boolean {
        return when {
            oldItem is ShortTrackedItemViewModel && newItem is ShortTrackedItemViewModel -> {
                oldItem.barcode == newItem.barcode
            }

            oldItem is ConsolidatedItem && newItem is ConsolidatedItem -> {
                oldItem.id == newItem.id
            }

            oldItem is SuggestionItem && newItem is SuggestionItem -> {
                oldItem.type == newItem.type
            }

            oldItem is InformationItem && newItem is InformationItem -> {
                oldItem.type == newItem.type
            }

            oldItem is AdvertisingItem && newItem is AdvertisingItem -> {
                oldItem.type == newItem.type
            }

            else -> {
                oldItem.javaClass == newItem.javaClass
            }
        }
    }

    override fun areContentsTheSame(oldItem: ItemOnTrackedList, newItem: ItemOnTrackedList): Boolean {
        return when {
            oldItem is ShortTrackedItemViewModel && newItem is ShortTrackedItemViewModel -> {
                oldItem == newItem
            }

            oldItem is ConsolidatedItem && newItem is ConsolidatedItem -> {
                oldItem == newItem
            }

            oldItem is StoriesItem && newItem is StoriesItem -> {
                oldItem == newItem
            }

            oldItem is AdvertisingItem && newItem is AdvertisingItem -> {
                oldItem == newItem
            }

            else -> {
                // Types without an equals branch, such as SuggestionItem and InformationItem,
                // compare by class name only. Once matched, they are never rebound by a diff, even
                // if their fields change.
                oldItem.javaClass.name == newItem.javaClass.name
            }
        }
    }
}
