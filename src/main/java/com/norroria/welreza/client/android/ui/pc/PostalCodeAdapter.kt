/*
 * Lists saved postal codes sorted by id, highest first, under a header row for the selected code
 * at position 0. Adapter positions are shifted by one to reach the base class items. Click,
 * long-click, copy and edit actions go to one optional Listener. The header is rebound for both
 * items and placeholders, so it shows the current selectedItem.
 */
package com.norroria.welreza.client.android.ui.pc

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.LayoutPostalCodeHeaderBinding
import com.norroria.welreza.client.android.databinding.LayoutPostalCodeListItemBinding
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModel
import com.norroria.welreza.client.android.ui.shared.selection.SelectionListAdapter
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.setOnClickWithDoubleCheck
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.DoubleRunChecker

internal class PostalCodeAdapter : SelectionListAdapter<PostalCodeViewModel>() {

    companion object {
        /**
         * A dollar sign followed by six spaces, shown in place of a code while nothing is
         * selected.
         */
        private val blankText = String.format("$%s", "      ")
        /**
         * Orders by id descending, so ids 5, 9, 2 become 9, 5, 2.
         */
        private val idDescComparator = Comparator<PostalCodeViewModel> { o1, o2 -> compareByIdDescending(o1, o2) }

        private fun compareByIdDescending(o1: PostalCodeViewModel, o2: PostalCodeViewModel): Int {
            return when {
                o1.id > o2.id -> -1
                o1.id == o2.id -> 0
                else -> 1
            }
        }
    }

    interface Listener {

        fun onCopyAddress(copyAddress: String)

        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View, position: Int)

        fun onEditItem(postalCode: PostalCodeViewModel)

        fun onCopyItem(postalCode: PostalCodeViewModel)
    }

    /**
     * Also serves as headerCount, so the value 1 is both the header's view type and the number of
     * header rows.
     */
    private val headerViewType = 1
    private var listener: Listener? = null
    private var selectedItem: PostalCodeViewModel? = null

    init {
        setHasStableIds(true)
    }

    override val comparator: Comparator<PostalCodeViewModel>
        get() = idDescComparator

    override val headerCount: Int
        get() = headerViewType

    /**
     * Code and address joined by a comma, or an empty string when no item is selected.
     */
    val formattedAddress: String
        get() = selectedItem?.let { "${it.code}, ${it.address}" } ?: ""

    /**
     * Takes an adapter position, not an item index: position 3 maps to item 2 because the header
     * occupies position 0.
     */
    fun getModelAt(position: Int): PostalCodeViewModel {
        return getItem(toItemIndex(position))
    }

    fun setSelectedItem(selectedItem: PostalCodeViewModel?) {
        this.selectedItem = selectedItem
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Returns the listener only when isValidPosition accepts the position, so a click on a
     * rejected position is ignored.
     */
    private fun listenerAt(index: Int): Listener? {
        return if (isValidPosition(index)) listener else null
    }

    // Adapter positions are shifted by the header row
    private fun toItemIndex(position: Int): Int {
        return position - headerCount
    }

    private fun bindHeader(binding: LayoutPostalCodeHeaderBinding) {
        val selectedItem = selectedItem
        if (selectedItem == null) {
            binding.address.setText(R.string.address_is_not_chosen)
            binding.postalCode.text = blankText
            binding.actions.setVisibleOrGone(false)
        } else {
            binding.postalCode.text = String.format("$%s", selectedItem.code)
            binding.address.text = selectedItem.address
            binding.actions.setVisibleOrGone(true)

            binding.address.setOnClickListener {
                listener?.onCopyAddress(this@PostalCodeAdapter.formattedAddress)
            }
            binding.saveBtn.setOnClickListener {
                // Reads the field at click time rather than a captured copy, and these listeners
                // are only set when selectedItem was non-null.
                listener?.onEditItem(this@PostalCodeAdapter.selectedItem!!)
            }
            binding.copyBtn.setOnClickListener { listener?.onCopyItem(this@PostalCodeAdapter.selectedItem!!) }
        }
        // The section title appears only when there is at least one list row besides the header,
        // since with one item itemCount is 2.
        binding.title.setVisibleOrGone(itemCount > 1)
    }

    override fun onBindItem(item: PostalCodeViewModel, position: Int, viewBinding: ViewBinding) {
        when (getItemViewType(position)) {
            headerViewType -> {
                bindHeader(viewBinding as LayoutPostalCodeHeaderBinding)
            }
            2 -> {
                val binding = viewBinding as LayoutPostalCodeListItemBinding
                binding.postalCode.text = String.format("$%s", item.code)
                binding.title.text = item.title
                binding.subtitle.text = item.subtitle
                UiUtils.setVisibleOrGone(binding.subtitle, item.isNamed)

                // Each bind creates a new DoubleRunChecker, and the callback uses the position
                // captured at bind time.
                binding.root.setOnClickWithDoubleCheck(DoubleRunChecker()) {
                    listenerAt(position)?.onItemClick(binding.root, position)
                }
                binding.root.setOnLongClickListener {
                    listenerAt(position)?.let {
                        it.onItemLongClick(binding.root, position)
                        // Consumes the long click only when a listener handled it; returning false
                        // lets the view process it normally.
                        return@setOnLongClickListener true
                    }
                    false
                }
                binding.copyBtn.setOnClickWithDoubleCheck(DoubleRunChecker()) {
                    listenerAt(position)?.onCopyItem(getModelAt(position))
                }
            }
        }
    }

    /**
     * Only the header has placeholder content, and list rows bound as placeholders are left
     * untouched.
     */
    override fun onBindPlaceholder(position: Int, viewBinding: ViewBinding) {
        val viewType = getItemViewType(position)
        when (viewType) {
            headerViewType -> bindHeader(viewBinding as LayoutPostalCodeHeaderBinding)
        }
    }

    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            headerViewType -> LayoutPostalCodeHeaderBinding::bind
            2 -> LayoutPostalCodeListItemBinding::bind
            else -> throw IllegalArgumentException("Not supported viewType: $viewType")
        }
    }

    /**
     * One header row plus the base class's itemsCopy, so an empty list still yields a count of 1.
     */
    override fun getItemCount(): Int {
        return headerCount + itemsCopy.size
    }

    /**
     * The header always reports -1 and each row reports its model's id, which stable ids depend
     * on.
     */
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            headerViewType -> -1L
            else -> getModelAt(position).id
        }
    }

    @LayoutRes
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            headerViewType -> R.layout.layout_postal_code_header
            2 -> R.layout.layout_postal_code_list_item
            else -> -1
        }
    }

    /**
     * Only position 0 is the header, and every other position is a list row of type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else 2
    }
}
