/*
 * RecyclerView adapter for organisation search results. items may start as null, and then the
 * count is 0, until setItems replaces the whole list and redraws every row. Each row bolds matches
 * of the current query, which searchString reads at bind time, in the name and in an "inn,
 * address" line. A row whose address is SearchOrgPm.EMPTY_ITEM_ADDRESS is a placeholder: it shows
 * its name as a message, has no description and cannot be clicked.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemSearchOrgBinding
import ru.welreza.android.utils.extensions.boldSubstrings
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.entities.ezp.EzpOrganisationEntity

class SearchOrgAdapter(
    private var items: List<EzpOrganisationEntity>?,
    private val itemClickListener: (EzpOrganisationEntity) -> Unit,
    private val searchString: () -> String
) : RecyclerView.Adapter<SearchOrgAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, which is the size of this same list, so the index
        // is in range.
        items?.let { holder.bind(it[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_search_org))

    fun setItems(searchResult: List<EzpOrganisationEntity>) {
        items = searchResult
        notifyDataSetChanged()
    }

    private fun onItemClick(entity: EzpOrganisationEntity, view: View) {
        itemClickListener(entity)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemSearchOrgBinding = ItemSearchOrgBinding.bind(itemView)
        private var entity: EzpOrganisationEntity? = null

        fun bind(searchResult: EzpOrganisationEntity) {
            entity = searchResult

            // The placeholder built by SearchOrgPm carries its message text in recipient.name.
            if (searchResult.address == SearchOrgPm.EMPTY_ITEM_ADDRESS) {
                binding.titleOrg.text = searchResult.recipient.name
                binding.descriptionOrg.text = ""
                // Holders are recycled, so a holder that last showed a real organisation would
                // keep its old click handler unless it is cleared here.
                binding.root.setOnClickListener(null)
            } else {
                binding.titleOrg.text = boldSubstrings(searchResult.recipient.name, searchString())

                // For an inn of 123 and an address A, the joined line is "123, A", and matches of
                // the query in it are then bolded.
                binding.descriptionOrg.text = boldSubstrings(
                    TextUtils.join(", ", listOf(searchResult.recipient.inn, searchResult.address)),
                    searchString()
                )

                binding.root.setOnClickListener {
                    onItemClick(searchResult, it)
                }
            }
        }
    }
}
