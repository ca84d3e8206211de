/*
 * RecyclerView adapter that shows each string in a list row and passes the tapped row's position
 * to a callback.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.databinding.ListItemDocumentBinding
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView

class SelectionAdapter(private val selections: List<String>, private val onSelectionPositionClicked: (Int) -> Unit): RecyclerView.Adapter<SelectionAdapter.SelectionHolder>() {

    override fun getItemCount(): Int {
        return selections.size
    }

    override fun onBindViewHolder(holder: SelectionHolder, position: Int) {
        holder.bind(selections[position])
        // The listener captures position at bind time, so the callback receives the index of the
        // string bound to this row.
        holder.itemView.setOnClickListener {
            onSelectionPositionClicked.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionHolder {
        // Inflates with no parent view; RecyclerView attaches the row itself.
        return SelectionHolder(ListItemDocumentBinding.inflate(LayoutInflater.from(parent.context)))
    }

    class SelectionHolder(private val binding: ListItemDocumentBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once on first use and kept for the holder's lifetime.
         */
        val textView: TypefaceTextView by lazy { binding.title }

        fun bind(selectionText: String) {
            textView.text = selectionText
        }
    }
}
