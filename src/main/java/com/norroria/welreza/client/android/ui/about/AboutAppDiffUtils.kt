/*
 * Compares AboutAppItem entries for DiffUtil. Both the identity check and the content check use
 * full equality, so an item with any changed field counts as removed and re-added, not as updated.
 */
package com.norroria.welreza.client.android.ui.about

import androidx.recyclerview.widget.DiffUtil
import ru.welreza.android.domain.model.aboutapp.AboutAppItem

class AboutAppDiffUtils : DiffUtil.ItemCallback<AboutAppItem>() {
    override fun areItemsTheSame(oldItem: AboutAppItem, newItem: AboutAppItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AboutAppItem, newItem: AboutAppItem): Boolean {
        return oldItem == newItem
    }
}
