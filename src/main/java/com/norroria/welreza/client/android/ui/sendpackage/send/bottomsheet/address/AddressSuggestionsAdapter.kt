/*
 * Shows suggested addresses as tappable rows and passes the tapped suggestion to the callback
 * given at construction. replaceSuggestions swaps the whole backing list and redraws every row.
 * Each holder keeps the suggestion it was last bound to, so a click always reports what that row
 * currently shows.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemSuggestionSendpackageBinding
import ru.welreza.entities.sendpackage.SuggestedAddress

class AddressSuggestionsAdapter(
    private val onAddressClick: (SuggestedAddress) -> Unit,
) : RecyclerView.Adapter<AddressSuggestionsAdapter.SimpleViewHolder>() {
    /**
     * The adapter keeps its own list; later changes to the caller's list show only after
     * replaceSuggestions is called again.
     */
    private val suggestions = ArrayList<SuggestedAddress>()

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val root = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_suggestion_sendpackage, parent, false)
        return SimpleViewHolder(root)
    }

    fun replaceSuggestions(data: List<SuggestedAddress>) {
        suggestions.clear()
        suggestions.addAll(data)
        // There is no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class SimpleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * This is reassigned on every bind, so a recycled holder reports its current suggestion
         * rather than an earlier one.
         */
        lateinit var item: SuggestedAddress
        private val binding = ListItemSuggestionSendpackageBinding.bind(itemView)

        override fun onClick(view: View) {
            onAddressClick(item)
        }

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(addressSuggestion: SuggestedAddress) {
            item = addressSuggestion
            // A suggestion with a recipient-by-phone part has its full address wrapped in the
            // send_phone_claim string; any other suggestion shows the bare address.
            binding.suggestionText.text = if (addressSuggestion.recipientByPhoneSuggestion != null)
                binding.suggestionText.resources.getString(
                    R.string.send_phone_claim, addressSuggestion.getFullAddress()
                )
            else
                addressSuggestion.getFullAddress()
        }
    }
}
