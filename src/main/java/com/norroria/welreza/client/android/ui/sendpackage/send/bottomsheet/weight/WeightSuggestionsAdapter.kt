/*
 * Shows the weight suggestions as a plain list and reports a tapped one through the callback.
 * replaceItems swaps the whole list and redraws every row. Each row holder is an inner class, so
 * its click handler reads the adapter's current items to decide which item to report. A tapped
 * gram row is reported as the kilogram row when both rows exist with different values.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemSuggestionSendpackageBinding
import ru.welreza.android.domain.model.sendpackage.WeightItem
import ru.welreza.android.logger.Logger

class WeightSuggestionsAdapter(
    private val onWeightSuggestClick: (WeightItem) -> Unit,
) : RecyclerView.Adapter<WeightSuggestionsAdapter.WeightViewHolder>() {

    /**
     * Read by every holder's click handler as well as by binding.
     */
    private val items = mutableListOf<WeightItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WeightViewHolder, position: Int) =
        holder.bindItem(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightViewHolder =
        WeightViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_suggestion_sendpackage, parent, false)
        )

    /**
     * The model pushes at most two items per change, so a full redraw touches only a couple of
     * rows.
     */
    fun replaceItems(data: List<WeightItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class WeightViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set in bindItem before the row is shown, and replaced when the row is recycled and bound
         * again.
         */
        lateinit var item: WeightItem

        private val binding = ListItemSuggestionSendpackageBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        fun bindItem(addressSuggestionSendPackage: WeightItem) {
            item = addressSuggestionSendPackage
            binding.suggestionText.text = item.weightString
        }

        override fun onClick(view: View?) {
            Logger.debug { item.weight.toString() }
            // A gram suggestion gives way to the kilogram one unless both carry the same value
            if (item.weightType == WeightItem.WeightType.GRAM) {
                // A gram row on its own, such as 40 g for input 40, is reported unchanged.
                if (items.none { it.weightType == WeightItem.WeightType.KG }) {
                    onWeightSuggestClick(item)
                    return
                }
                items.first { it.weightType == WeightItem.WeightType.KG }.run {
                    // For input 5 both rows carry 5.0, so the gram row is reported. For input 2.5
                    // the kilogram row carries 2.5 and the gram row 2500.0, so the kilogram row is
                    // reported instead.
                    if (item.weight == weight) {
                        onWeightSuggestClick(item)
                    } else {
                        onWeightSuggestClick(items.first { it.weightType == WeightItem.WeightType.KG })
                    }
                }
            } else {
                // Kilogram rows are reported unchanged.
                onWeightSuggestClick(item)
            }
        }
    }

}
