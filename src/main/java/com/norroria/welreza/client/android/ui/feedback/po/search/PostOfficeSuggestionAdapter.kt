/*
 * Binds post office suggestions into list rows and reports taps through the onItemClick callback.
 * Every holder shares one click listener. bind stores the view model in the row's tag, and the
 * listener reads it back to find the tapped item. Row identity and change detection come from
 * PostOfficeSearchSuggestionDiffCallback.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemPostOfficeSearchSuggestionBinding
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel
import ru.welreza.android.utils.extensions.inflate

@PerActivity
class PostOfficeSuggestionAdapter(
    private val onItemClick: (PostOfficeSuggestionViewModel) -> Unit
) : ListAdapter<PostOfficeSuggestionViewModel, RecyclerView.ViewHolder>(PostOfficeSearchSuggestionDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates
        // PostOfficeSearchSuggestionViewHolder.
        holder as PostOfficeSuggestionAdapter.PostOfficeSearchSuggestionViewHolder
        val itemVM = getItem(position)
        holder.bind(itemVM)
    }

    /**
     * viewType is ignored, since there is a single row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PostOfficeSearchSuggestionViewHolder(
            parent.inflate(R.layout.list_item_post_office_search_suggestion),
            clickListener
        )

    inner class PostOfficeSearchSuggestionViewHolder(
        itemView: View,
        onItemClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        // Binds to the already inflated itemView on first use instead of inflating a new layout.
        val binding: ListItemPostOfficeSearchSuggestionBinding by lazy { itemView.inflateBinding() }

        private fun View.inflateBinding() = ListItemPostOfficeSearchSuggestionBinding.bind(this)

        init {
            itemView.setOnClickListener(onItemClickListener)
        }

        fun bind(itemVM: PostOfficeSuggestionViewModel) {
            // onItemClicked finds the item only through this tag, so it must be set on each bind;
            // a recycled row gets the new view model here.
            itemView.tag = itemVM
            binding.itemContent.setSubtitle(itemVM.address)

            // Example: pochtomat true picks the pochtomat type string, which
            // post_offices_typed_title combines with the postal code.
            fun formatTitle(postalCode: String, pochtomat: Boolean) =
                itemView.context.getString(
                    R.string.post_offices_typed_title,
                    itemView.context.getString(
                        if (pochtomat) R.string.post_offices_type_pochtomat else R.string.post_offices_type_office
                    ),
                    postalCode
                )

            binding.itemContent.setTitle(
                formatTitle(itemVM.postalCode, itemVM.pochtomat))
        }
    }

    /**
     * A single lazily created listener serves all rows, which works because the clicked item is
     * read from the view tag.
     */
    private val clickListener by lazy { View.OnClickListener { view -> onItemClicked(view) } }

    private fun onItemClicked(view: View) {
        val item = view.tag
        // Taps on a view whose tag is not a suggestion view model are ignored.
        if (item is PostOfficeSuggestionViewModel) {
            onItemClick(item)
        }
    }

}
