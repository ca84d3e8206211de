/*
 * Shows a list of strings as rows, one title each, and marks every row whose text equals the
 * preselected string with a tinted check icon at its end. Taps are reported as the tapped row's
 * index. onCreateViewHolder inflates a row binding, and onBindViewHolder fills it through
 * ViewHolder.bind and attaches the click listener.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.simplewithinitial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemDocumentBinding

class SimpleWithInitialSelectionAdapter(
    private val items: List<String>,
    private val selectedItem: String,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SimpleWithInitialSelectionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ListItemDocumentBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Selection is decided by string equality, so every item equal to selectedItem gets the
         * icon, not only the first.
         */
        fun bind(itemName: String) {
            binding.title.text = itemName
            // A new wrapped and tinted drawable is built on each bind, so no drawable instance is
            // shared between rows.
            val doneIcon = DrawableCompat.wrap(
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic24_action_done)!!
            ).apply {
                DrawableCompat.setTint(
                    this,
                    ContextCompat.getColor(binding.root.context, R.color.grayscale_carbon)
                )
            }
            // The icon goes in the end (right) slot. Passing null for unselected rows also clears
            // an icon left over from a recycled row.
            binding.title.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (itemName == selectedItem) {
                    doneIcon
                } else {
                    null
                },
                null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemDocumentBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind, so a recycled holder reports the position it
        // was last bound to.
        holder.binding.root.setOnClickListener {
            onClick.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
