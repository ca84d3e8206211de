/*
 * Holds the add tile at the head of the preview list; the companion inflates its layout without
 * attaching it to the parent.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemEzpAddPreviewBinding

class AddViewHolder(
    itemView: View,
    addClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The init block reads this during construction, so the binding is created at that point.
     */
    val binding by lazy { itemView.bindItemView() }

    init {
        // Each tap on the add view calls the callback passed to create.
        binding.add.setOnClickListener { addClick() }
    }

    private fun View.bindItemView() = ItemEzpAddPreviewBinding.bind(this)

    companion object {
        fun create(parent: ViewGroup, addClick: () -> Unit): AddViewHolder = AddViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ezp_add_preview, parent, false),
            addClick
        )
    }
}
