/*
 * Adapter for a RecyclerView that shows a list of character sequences, one per row, in the data
 * picker item layout. updateItems swaps the list and redraws every row, and each bind also calls
 * the supplied no-argument callback.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemDataPickerBinding
import ru.welreza.android.utils.extensions.inflate

class DataAdapter(
    items: List<CharSequence>,
    private val onBindHolder: () -> Unit
) : RecyclerView.Adapter<DataAdapter.ViewHolder>() {

    private var items: List<CharSequence> = items

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.dataText.apply {
            text = items[position]

            // With exactly one item, that row is marked activated so the lone choice shows as
            // selected.
            if (items.size == 1) {
                isActivated = true
            }
        }
        // Runs after every bind, including rebinds caused by updateItems.
        onBindHolder.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent)

    fun updateItems(items: List<CharSequence>) {
        this.items = items
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Inflates the item layout into the parent and binds it once per holder.
     */
    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_data_picker)) {
        val binding = ListItemDataPickerBinding.bind(itemView)
    }
}
