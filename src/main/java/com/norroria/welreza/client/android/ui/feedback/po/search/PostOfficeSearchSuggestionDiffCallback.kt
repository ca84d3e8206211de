/*
 * Lets the suggestion list diff rows using the postal code as identity and the address, pochtomat
 * flag and loading state as content. A row that keeps its postal code but changes its address is
 * rebound in place. A different postal code counts as a different row.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search

import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel

internal class PostOfficeSearchSuggestionDiffCallback : DiffUtil.ItemCallback<PostOfficeSuggestionViewModel>() {
    override fun areContentsTheSame(
        oldItem: PostOfficeSuggestionViewModel,
        newItem: PostOfficeSuggestionViewModel
    ): Boolean =
        oldItem.address == newItem.address && oldItem.pochtomat == newItem.pochtomat && oldItem.loading == newItem.loading

    override fun areItemsTheSame(
        oldItem: PostOfficeSuggestionViewModel,
        newItem: PostOfficeSuggestionViewModel
    ): Boolean = oldItem.postalCode == newItem.postalCode
}
