/*
 * Lays out suggestion rows from one SuggestionViewModel in a fixed order: auto-fill rows from the
 * doc, name and registration-address lists first, then an optional divider row, then search rows.
 * Row type, bound item, stable id and click target are all derived from that order and from the
 * list sizes. setSuggestions replaces the data and recomputes whether the divider exists.
 * setSearchType drops the search rows when the type changes. Clicks reach the callback only while
 * at least one list is non-empty.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ObjectAdapter
import com.norroria.welreza.client.android.databinding.ListItemAutofillSuggestionBinding
import com.norroria.welreza.client.android.databinding.ListItemDividerBinding
import com.norroria.welreza.client.android.databinding.ListItemSearchSuggestionBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SearchViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.RegAddressAutoFillViewModel
import ru.welreza.android.utils.UiUtils

class SuggestionsAdapter : ObjectAdapter<SuggestionViewModel>() {

    /**
     * Receives row selections; passing null to setCallback detaches it.
     */
    private var callback: SuggestionAdapterCallback? = null

    /**
     * Used only to detect a change in setSearchType.
     */
    private var searchType: Int = 0

    // Whether a divider row separates auto-fill suggestions from search suggestions
    private var hasHeader: Boolean = false

    init {
        setHasStableIds(true)
    }

    /**
     * Null data or a null list counts as zero rows. The same rule applies to the other three
     * counts.
     */
    private val docCount: Int get() = data?.docSuggestions?.size ?: 0

    private fun getDocItem(position: Int): DocAutoFillViewModel {
        if (!isDocPosition(position)) {
            throw IllegalArgumentException("Get NamedAutoFillItem, but there are no such items")
        }

        // The guard above ensures docCount > 0, so data and the list are non-null here.
        return data!!.docSuggestions!![toListIndex(position)] as DocAutoFillViewModel
    }

    private val nameCount: Int get() = data?.nameSuggestions?.size ?: 0

    private fun getNameItem(position: Int): NameAutoFillViewModel {
        if (!isNamePosition(position)) {
            throw IllegalArgumentException("Get NamedAutoFillItem, but there are no such items")
        }

        return data!!.nameSuggestions!![toListIndex(position)] as NameAutoFillViewModel
    }

    private val regAddressCount: Int get() = data?.regAddressSuggestions?.size ?: 0

    private fun getRegAddressItem(position: Int): RegAddressAutoFillViewModel {
        if (!isRegAddressPosition(position)) {
            throw IllegalArgumentException("Get RegAddressAutoFillItem, but there are no such items")
        }

        return data!!.regAddressSuggestions!![toListIndex(position)] as RegAddressAutoFillViewModel
    }

    private val searchCount: Int get() = data?.searchSuggestions?.size ?: 0

    private fun getSearchItem(position: Int): SearchViewModel =
        data!!.searchSuggestions!![getSearchIndex(position)] as SearchViewModel

    /**
     * Skips all auto-fill rows and the divider. Example: 2 doc rows plus a divider put position 3
     * at search index 0.
     */
    private fun getSearchIndex(position: Int): Int = position - autoFillCount - headerCount

    /**
     * Yields null when every list is empty, so clicks on stale rows are dropped.
     */
    private val activeCallback: SuggestionAdapterCallback?
        get() = if(searchCount > 0
            || docCount > 0
            || nameCount > 0
            || regAddressCount > 0) callback else null

    override fun bindItem(
        item: SuggestionViewModel,
        position: Int,
        itemView: View,
        viewHolder: ViewHolder,
    ) {
        when (getItemViewType(position)) {
            TYPE_AUTO_FILL -> {
                val primary: String
                val secondary: String
                // Doc is tested before name, and a row matching neither is treated as a
                // registration address.
                if (isDocPosition(position)) {
                    primary = getDocItem(position).rawValue
                    secondary = getDocItem(position).combinedValue
                } else if (isNamePosition(position)) {
                    primary = getNameItem(position).originalSurname ?: ""
                    secondary = getNameItem(position).originalName ?: ""
                } else {
                    primary = getRegAddressItem(position).primary
                    secondary = getRegAddressItem(position).secondary
                }
                val binding = viewHolder.binding as ListItemAutofillSuggestionBinding
                binding.primaryMessage.text = primary
                binding.secondaryMessage.text = secondary
                // The divider is hidden only under the last auto-fill row when no search rows
                // follow. Example: with 3 auto-fill rows and no searches, index 2 hides it; with
                // any searches, all three show it.
                val divider = toListIndex(position) != autoFillCount - 1 || searchCount > 0
                UiUtils.setVisibleOrGone(binding.divider, divider)
                itemView.setOnClickListener { v: View -> onAutoFillClick(this, position, v) }
            }
            TYPE_SEARCH -> {
                val binding = viewHolder.binding as ListItemSearchSuggestionBinding
                val item = getSearchItem(position)
                binding.textView.text = item.primaryMessage
                val secondary = item.secondaryMessage
                binding.secondaryTextView.text = secondary
                UiUtils.setVisibleOrGone(binding.secondaryTextView, !TextUtils.isEmpty(secondary))
                // The last search row never shows a divider.
                val divider = getSearchIndex(position) != searchCount - 1
                UiUtils.setVisibleOrGone(binding.divider, divider)
                binding.container.setOnClickListener { v: View -> onSearchClick(this, position, v) }
            }
        }
    }

    /**
     * Example: 2 docs, 3 searches and a divider give 6 rows.
     */
    override fun getItemCount(): Int =
        if (data != null) {
            autoFillCount + searchCount + headerCount
        } else {
            0
        }

    private val autoFillCount: Int get() = docCount + nameCount + regAddressCount

    private val headerCount: Int get() = if (hasHeader) 1 else 0

    /**
     * Item hash codes serve as stable ids, as enabled in init. Equal items therefore share an id.
     */
    override fun getItemId(position: Int): Long = when (getItemViewType(position)) {
        TYPE_AUTO_FILL -> if (isDocPosition(position)) {
            getDocItem(position).hashCode().toLong()
        } else if (isNamePosition(position)) {
            getNameItem(position).hashCode().toLong()
        } else {
            getRegAddressItem(position).hashCode().toLong()
        }
        TYPE_SEARCH -> getSearchItem(position).hashCode().toLong()
        // The divider row always gets the same fixed id.
        TYPE_DIVIDER -> 1361L
        else -> 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header test must come first, because the divider position also satisfies
            // isSearchPosition.
            isHeaderPosition(position) -> TYPE_DIVIDER
            isSearchPosition(position) -> TYPE_SEARCH
            else -> TYPE_AUTO_FILL
        }
    }

    /**
     * The divider, when present, sits directly after the auto-fill rows.
     */
    private fun isHeaderPosition(position: Int): Boolean = hasHeader && (position == autoFillCount)

    /**
     * Compares the raw position with this list's own size, starting from position 0. The name and
     * address checks below do the same.
     */
    private fun isDocPosition(position: Int): Boolean = docCount > 0 && position < docCount

    private fun isNamePosition(position: Int): Boolean = nameCount > 0 && position < nameCount

    private fun isRegAddressPosition(position: Int): Boolean =
        regAddressCount > 0 && position < regAddressCount

    /**
     * Positions map to list indices unchanged.
     */
    private fun toListIndex(position: Int): Int = position

    /**
     * True for the divider position as well; getItemViewType resolves that overlap.
     */
    private fun isSearchPosition(position: Int): Boolean = position - autoFillCount >= 0

    fun setSuggestions(data: SuggestionViewModel?) {
        // Stores the model in the base adapter's data, which every count and getter reads.
        super.data = data

        val docs: List<*>? = data?.docSuggestions
        val names: List<*>? = data?.nameSuggestions
        val addresses: List<*>? = data?.regAddressSuggestions
        val searches: List<*>? = data?.searchSuggestions
        // Only the first branch whose auto-fill list and search list are both non-null is
        // evaluated. For example, a non-null but empty doc list ends the decision even if names
        // exist. When no branch matches, the previous hasHeader value is kept.
        hasHeader = when {
            docs != null && searches != null -> {
                val searchesAvailable = searches.isNotEmpty()
                val docsAvailable = docs.isNotEmpty()
                searchesAvailable && docsAvailable
            }
            names != null && searches != null -> {
                val searchesAvailable = searches.isNotEmpty()
                val namesAvailable = names.isNotEmpty()
                searchesAvailable && namesAvailable
            }
            addresses != null && searches != null -> {
                val searchesAvailable = searches.isNotEmpty()
                val addressesAvailable = addresses.isNotEmpty()
                searchesAvailable && addressesAvailable
            }
            else -> hasHeader
        }

        // Row count and types can all change, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun setCallback(callback: SuggestionAdapterCallback?) {
        this.callback = callback
    }

    fun setSearchType(searchType: Int) {
        // Setting the same type again does nothing.
        if (searchType != this.searchType) {
            this.searchType = searchType
            // Nulls the search list on the current model itself, so searchCount becomes 0 until
            // new suggestions arrive.
            clearSelection()
            notifyDataSetChanged()
        }
    }

    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding = when (viewType) {
        TYPE_AUTO_FILL -> ListItemAutofillSuggestionBinding::bind
        TYPE_SEARCH -> ListItemSearchSuggestionBinding::bind
        TYPE_DIVIDER -> ListItemDividerBinding::bind
        else -> throw IllegalStateException("wrong view type: $viewType")
    }

    override fun getLayoutRes(viewType: Int): Int = when (viewType) {
        TYPE_AUTO_FILL -> R.layout.list_item_autofill_suggestion
        TYPE_SEARCH -> R.layout.list_item_search_suggestion
        TYPE_DIVIDER -> R.layout.list_item_divider
        else -> -1
    }

    private fun clearSelection() {
        data?.searchSuggestions = null
        // Without search rows there is nothing for a divider to separate.
        hasHeader = false
    }

    interface SuggestionAdapterCallback {
        fun onNameSelected(model: NameAutoFillViewModel)

        fun onDocSelected(model: DocAutoFillViewModel)

        fun onAddressSelected(address: String)

        fun onSearchSelected(model: SearchViewModel?, position: Int)
    }

    companion object {
        private const val TYPE_AUTO_FILL = 1
        private const val TYPE_SEARCH = 2
        private const val TYPE_DIVIDER = 3

        private fun onAutoFillClick(adapter: SuggestionsAdapter, position: Int, v: View) {
            // Name is tested before doc here, and anything else is reported as an address.
            if (adapter.isNamePosition(position)) {
                adapter.activeCallback?.onNameSelected(adapter.getNameItem(position))
            } else if (adapter.isDocPosition(position)) {
                adapter.activeCallback?.onDocSelected(adapter.getDocItem(position))
            } else {
                // Only the address's primary text is passed on, not the whole model.
                adapter.activeCallback?.onAddressSelected(adapter.getRegAddressItem(position).getPrimary())
            }
        }

        private fun onSearchClick(adapter: SuggestionsAdapter, position: Int, v: View) {
            // The callback receives the adapter position, which counts auto-fill rows and the
            // divider, not the search list index.
            adapter.activeCallback?.onSearchSelected(adapter.getSearchItem(position),
                position)
        }
    }
}
