/*
 * Backs an editable list of enclosure rows for a foreign shipment, each with name, country,
 * quantity, price, weight and a TN VAD code. The adapter owns a mutable list of ItemData. Each
 * view holder writes user edits straight into the ItemData it is bound to and reports them through
 * onItemChanged. The host changes rows through methods such as setItemCountry, updateTnVadCode and
 * removeItem, which edit the list and then notify the RecyclerView. initItems only fills an empty
 * list, so it must run before anything else adds rows.
 */
package com.norroria.welreza.client.android.ui.sendforeign.foreignenclose

import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemForeignEncloseBinding
import com.norroria.welreza.client.android.ui.sendforeign.ItemNameValidationResult
import com.norroria.welreza.client.android.ui.sendforeign.isValidNumericId
import com.norroria.welreza.client.android.ui.sendforeign.validateItemName
import com.norroria.welreza.client.android.ui.shared.NumberDecimalTextWatcher
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import ru.welreza.android.domain.model.sendpackage.ForeignCountryData
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.parseDouble

class ForeignEncloseAdapter(
    private val onItemRemoveClick: (position: Int) -> Unit,
    private val onItemChanged: (position: Int, item: ItemData) -> Unit,
    private val onItemCountryClick: (position: Int) -> Unit,
    private val onItemNameInfoIconClick: () -> Unit,
    private val onTnVadCodeInfoIconClick: () -> Unit,
    private val onTnvadCodeClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ForeignEncloseAdapter.EncloseItemViewHolder>() {

    /**
     * Rebinds every row, but only when the value really changes. Bind puts the new currency into
     * the price hint, and the price watcher reads it for the suffix on the next edit.
     */
    var currency: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    /**
     * Matches whole texts of a zero followed by a digit, so "05" or "012" matches and "0.5" does
     * not. The watchers use it to drop one leading zero and keep fractions such as "0.5".
     */
    private val leadingZeroPattern = "0[0-9]\\w*".toRegex()

    private val items = mutableListOf<ItemData>()

    /**
     * Ignored once the list holds any item, so later calls cannot overwrite rows that are already
     * shown or edited.
     */
    fun initItems(newData: List<ItemData>) {
        if (items.isEmpty()) {
            items.addAll(newData)
            notifyDataSetChanged()
        }
    }

    /**
     * Set TnVad code to item
     */
    fun updateTnVadCode(position: Int, tnvadCode: String) {
        // The position must be a valid index, or the list throws IndexOutOfBoundsException.
        items[position].tnVadCode = tnvadCode
        notifyItemChanged(position)
    }

    /**
     * Mark items on those indexes as invalid due to no name
     */
    fun markInvalidItems(invalidItemPositions: List<Int>) {
        // Only sets the flag; bind then calls showNameError. The flag is cleared only by
        // ItemData.reset.
        invalidItemPositions.forEach {
            items[it].isInputNameLengthError = true
            notifyItemChanged(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItem(item: ItemData) {
        items.add(item)
        // The item was just appended, so lastIndex is its position.
        notifyItemInserted(items.lastIndex)
    }

    fun resetItemCost(position: Int) {
        // A zero cost is shown as an empty field, because bind only writes costs above 0.
        items[position].cost = 0.0
        notifyItemChanged(position)
    }

    fun resetItemWeight(position: Int) {
        // As with cost, a zero weight is shown as an empty field so the hint is visible.
        items[position].weight = 0.0
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: EncloseItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EncloseItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_foreign_enclose, parent, false)
        return EncloseItemViewHolder(view)
    }

    fun removeItem(position: Int) {
        // The list is never left empty. Removing the only row clears it in place with reset
        // instead of deleting it.
        if (items.size == 1) {
            items.first().reset()
            notifyItemChanged(position)
        } else {
            items.removeAt(position)
            notifyItemRemoved(position)
            (items.lastIndex downTo position).forEach { notifyItemChanged(it) }
        }
    }

    fun setItemCountry(position: Int, countryData: ForeignCountryData) {
        items[position].countryData = countryData
        notifyItemChanged(position)
    }

    inner class EncloseItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set in bind before any text is set, so watchers fired by bind's own setText calls write
         * into the new item and not the one bound before.
         */
        lateinit var item: ItemData
        private val binding = ListItemForeignEncloseBinding.bind(itemView)

        /**
         * With isRequired false, only INPUT_ERROR shows an error. Any other result clears the
         * error, including a length error set by showNameError.
         */
        private val nameWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                binding.itemName.setErrorText(
                    if (
                        validateItemName(
                            name = editable.toString(),
                            isRequired = false
                        ) == ItemNameValidationResult.INPUT_ERROR
                    ) {
                        itemView.resources.getString(R.string.send_foreign_english_language_error)
                    } else {
                        null
                    }
                )
                item.name = editable.toString()
                onItemChanged(bindingAdapterPosition, item)
            }
        }

        private val quantityWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                // Deleting from the Editable inside afterTextChanged makes the watchers run again.
                // So "007" becomes "07" and then "7", and a lone "0" becomes empty with count 0.
                val s = editable ?: return
                if (s.firstOrNull() == '0') {
                    s.delete(0, 1)
                }
                // Empty text, or a number too large for Int, counts as 0.
                item.count = s.toString().toIntOrNull() ?: 0
                binding.itemQuantity.setSuffixText(
                    if (s.isEmpty()) {
                        ""
                    } else {
                        itemView.context.getString(R.string.send_foreign_enclose_quantity_suffix)
                    }
                )
                onItemChanged(bindingAdapterPosition, item)
            }
        }

        /**
         * Price allows at most 5 integer and 2 decimal digits. setPriceText is the listener that
         * receives replacement text and a cursor position.
         */
        private val priceWatcher = object : NumberDecimalTextWatcher(
            maxIntegerDigits = 5,
            maxDecimalDigits = 2,
            listener = ::setPriceText
        ) {
            override fun afterTextChanged(editable: Editable?) {
                // The leading zero is removed before parsing, so "05" is stored as 5.0.
                if (editable != null && leadingZeroPattern.matches(editable)) {
                    editable.delete(0, 1)
                }
                // Text that cannot be parsed is stored as 0.0.
                item.cost = editable.toString().parseDouble() ?: 0.0
                binding.itemPrice.setSuffixText(
                    if (editable.isNullOrEmpty()) {
                        ""
                    } else {
                        currency
                    }
                )

                // Runs after item.cost is updated, and onItemChanged is called last so the host
                // sees the final value.
                super.afterTextChanged(editable)
                onItemChanged(bindingAdapterPosition, item)
            }
        }

        /**
         * Weight allows at most 2 integer and 3 decimal digits, and its text is replaced through
         * setWeightText.
         */
        private val weightWatcher =
            object : NumberDecimalTextWatcher(
                maxIntegerDigits = 2,
                maxDecimalDigits = 3,
                listener = ::setWeightText
            ) {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && leadingZeroPattern.matches(editable)) {
                        editable.delete(0, 1)
                    }
                    item.weight = editable.toString().parseDouble() ?: 0.0
                    binding.itemWeight.setSuffixText(
                        if (editable.isNullOrEmpty()) {
                            ""
                        } else {
                            itemView.context
                                .getString(R.string.send_foreign_enclose_weight_suffix)
                        }
                    )

                    super.afterTextChanged(editable)
                    onItemChanged(bindingAdapterPosition, item)
                }
            }

        /**
         * The code is stored even when isValidNumericId rejects it. An invalid code only shows an
         * error text.
         */
        private val tnVadCodeWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                binding.tnVadCode.setErrorText(
                    if (isValidNumericId(editable.toString())) {
                        null
                    } else {
                        itemView.context
                            .getString(R.string.send_foreign_enclose_item_tn_vad_code_error)
                    }
                )
                item.tnVadCode = editable.toString()
                onItemChanged(bindingAdapterPosition, item)
            }
        }

        /**
         * Listeners added here are attached once per holder, not on each bind. TN VAD code
         * handling depends on the item, so it is set up in bind.
         */
        init {
            binding.removeItem.setOnClickListener(this)
            binding.itemCountryEditText.setOnClickListener(this)
            binding.itemName.inputView.addTextChangedListener(nameWatcher)
            binding.itemName.setOnIconClickListener(::onNameIconClick)
            binding.itemQuantityEditText.addTextChangedListener(quantityWatcher)
            binding.itemPriceEditText.addTextChangedListener(priceWatcher)
            binding.itemWeightEditText.addTextChangedListener(weightWatcher)
            binding.tnVadCode.setOnIconClickListener(::onTnVadCodeIconClick)
        }

        private fun onNameIconClick(view: View) {
            onItemNameInfoIconClick()
        }

        private fun onTnVadCodeIconClick(view: View) {
            onTnVadCodeInfoIconClick()
        }

        /**
         * Called when the item is flagged for a short name. It shows the language error when the
         * name has non-accepted characters, and the length error otherwise. It then moves focus to
         * the row number.
         */
        private fun showNameError() {
            binding.itemName.setErrorText(
                if (validateItemName(
                        name = item.name,
                        isRequired = false
                    ) == ItemNameValidationResult.INPUT_ERROR
                ) {
                    itemView.resources.getString(R.string.send_foreign_english_language_error)
                } else {
                    itemView.resources.getString(R.string.send_foreign_min_item_name_length_error)
                }
            )
            binding.itemNumber.requestFocus()
        }

        /**
         * Set text and selection of the position for price field
         */
        private fun setPriceText(
            newText: CharSequence,
            selectionPos: Int
        ) {
            binding.itemPriceEditText.run {
                setText(newText)
                // setSelection past the end of the text would throw IndexOutOfBoundsException, so
                // an out-of-range position is skipped.
                if (selectionPos <= newText.length) {
                    setSelection(selectionPos)
                }
            }
        }

        /**
         * Set text and selection of the position for weight field
         */
        private fun setWeightText(
            newText: CharSequence,
            selectionPos: Int
        ) {
            binding.itemWeightEditText.run {
                setText(newText)
                // Same guard as in setPriceText, for the weight field.
                if (selectionPos <= newText.length) {
                    setSelection(selectionPos)
                }
            }
        }

        fun bind(inventoryItem: ItemData) {
            item = inventoryItem

            // Row numbers are 1-based: position 0 shows "1".
            binding.itemNumber.setText((bindingAdapterPosition + 1).toString())
            binding.itemName.setText(item.name)
            // Only sets the error and never clears it. An error from a previous binding of this
            // holder stays until the name watcher clears it.
            if (item.isInputNameLengthError) {
                showNameError()
            }
            binding.itemCountryEditText.setText(item.countryData?.countryName, TextView.BufferType.EDITABLE)
            // A count of 0 shows an empty field so the hint is visible. The watcher then stores 0
            // back, leaving the value the same.
            binding.itemQuantityEditText.setText(
                if (item.count > 0) {
                    item.count.toString()
                } else {
                    ""
                },
                TextView.BufferType.EDITABLE
            )
            binding.itemPriceEditText.run {
                setText(
                    if (item.cost > 0) {
                        item.cost.formatNumber()
                    } else {
                        ""
                    },
                    TextView.BufferType.EDITABLE
                )
                // The hint shows the adapter's current currency, which is why changing currency
                // rebinds all rows.
                hint = itemView.context.getString(R.string.send_foreign_enclose_item_price,
                    currency)
            }
            binding.itemWeightEditText.setText(
                if (item.weight > 0) {
                    item.weight.formatNumber()
                } else {
                    ""
                },
                TextView.BufferType.EDITABLE
            )
            binding.tnVadCode.setText(item.tnVadCode)

            // When search is enabled the field is read-only and a tap opens search through
            // onClick. Otherwise the field takes typed digits and is checked by tnVadCodeWatcher.
            if (item.isTnVadCodeSearchEnabled) {
                binding.tnVadCode.setReadOnly(true)
                binding.tnVadCode.inputView.setOnClickListener(this)
            } else {
                binding.tnVadCode.inputView.inputType = InputType.TYPE_CLASS_NUMBER
                binding.tnVadCode.addTextWatcher(tnVadCodeWatcher)
            }
        }

        override fun onClick(view: View) {
            when (view.id) {
                binding.removeItem.id -> {
                    // indexOf uses data-class equality, so it returns the first item whose fields
                    // all equal this one.
                    onItemRemoveClick(items.indexOf(item))
                }
                binding.itemCountryEditText.id -> {
                    onItemCountryClick(bindingAdapterPosition)
                    // Focus moves to the row number after the picker is requested, so the
                    // read-only field does not keep focus.
                    binding.itemNumber.requestFocus()
                }
                binding.tnVadCode.inputView.id -> {
                    onTnvadCodeClick(bindingAdapterPosition)
                    binding.itemNumber.requestFocus()
                }
            }
        }
    }

    /**
     * Shared by the adapter's list and the bound holder, so edits made by a watcher show up in the
     * list without a copy. Equality compares all constructor fields.
     */
    data class ItemData(
        var name: String,
        var countryData: ForeignCountryData?,
        var count: Int,
        var cost: Double,
        var weight: Double,
        var tnVadCode: String,
        var isInputNameLengthError: Boolean,
        val isTnVadCodeSearchEnabled: Boolean
    ) {
        /**
         * Clears all editable fields. isTnVadCodeSearchEnabled is a val and is kept.
         */
        fun reset() {
            this.name = ""
            this.countryData = null
            this.count = 0
            this.cost = 0.0
            this.weight = 0.0
            this.tnVadCode = ""
            this.isInputNameLengthError = false
        }
    }
}
