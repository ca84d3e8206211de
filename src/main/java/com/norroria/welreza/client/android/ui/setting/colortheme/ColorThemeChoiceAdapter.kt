/*
 * Shows theme choices as rows, each with a title, a description and a check icon that is visible
 * only on the selected row. The adapter shares its `data` list with its owner. A tap marks the
 * tapped item as the only selected one in that list and passes it to `clickOnItem`. The adapter
 * does not refresh its rows after a tap, so the owner must notify it.
 */
package com.norroria.welreza.client.android.ui.setting.colortheme

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.inflate
import com.norroria.welreza.client.android.databinding.ListItemSettingsColorThemeSelectBinding
import java.io.Serializable

class ColorThemeChoiceAdapter(
    val data: MutableList<ThemeListItem>,
    private val clickOnItem: (ThemeListItem) -> Unit
) :
    RecyclerView.Adapter<ColorThemeChoiceAdapter.ItemViewHolder>() {

    /**
     * `code` holds the value that identifies the choice, while `isSelected` is mutable so that a
     * tap can change it in place.
     */
    data class ThemeListItem(
        val title: String,
        val description: String,
        val code: String,
        var isSelected: Boolean
    ) : Serializable

    /*
     * UI
     */

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_settings_color_theme_select)) {

        val binding = ListItemSettingsColorThemeSelectBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        holder.binding.apply {
            val model = data[position]

            title.text = model.title
            description.text = model.description
            // `isInvisible` keeps the icon's space in the layout, so rows that are not selected
            // stay the same width as the selected row.
            selectedIcon.isInvisible = !model.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = ItemViewHolder(parent)

        // The listener is set once for each holder, and the row's position is read only when the
        // tap happens, so the listener stays correct after the holder is recycled to another
        // position.
        viewHolder.binding.container.setOnClickListener {
            handleItemClick(viewHolder)
        }

        return viewHolder
    }

    override fun getItemCount(): Int = data.size

    private fun handleItemClick(viewHolder: ItemViewHolder) {
        // `NO_POSITION` means the holder is no longer tied to an item, for example while it is
        // being removed, so such a tap is ignored.
        if (viewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return

        // Clearing every flag first keeps exactly one item selected. For example, tapping position
        // 1 of three items leaves the flags as false, true, false.
        data.forEach {
            it.isSelected = false
        }
        data[viewHolder.absoluteAdapterPosition].isSelected = true
        clickOnItem(data[viewHolder.absoluteAdapterPosition])
    }
}
