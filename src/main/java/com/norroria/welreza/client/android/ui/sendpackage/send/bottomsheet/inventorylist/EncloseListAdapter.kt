/*
 * Edits a numbered list of enclosure items, where each row has name, quantity and price fields.
 * Text watchers write each edit straight into the bound EncloseListItem and then report that item
 * with its position to the listener. Quantity and price accept only digits, and their watchers
 * trim leading zeros. The add and remove buttons only notify the listener; the list itself changes
 * only through addItem, removeItem and replaceItems. After addItem, focusPending makes the next
 * bind of the last row move focus to its name field.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.inventorylist

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemInventoryBinding
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional.OnEncloseItemChangeListener
import ru.welreza.android.domain.model.sendpackage.EncloseListItem
import ru.welreza.android.utils.extensions.setVisibleOrGone

class EncloseListAdapter(
    val listener: OnEncloseItemChangeListener,
) : RecyclerView.Adapter<EncloseListAdapter.EncloseItemViewHolder>() {

    private val items: MutableList<EncloseListItem> = mutableListOf()
    /**
     * Matches a zero followed by another digit; the price watcher then drops the first character,
     * so "05" becomes "5".
     */
    private val zeroPrefixRegex = Regex("^0[0-9]\\w*")
    private val doubleZeroRegex = Regex("^00\\w*")
    /**
     * Matches two or more leading zeros; the quantity watcher then collapses the whole text to
     * "0", so "007" becomes "0".
     */
    private val multiZeroRegex = Regex("^0{2,}\\w*")

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EncloseItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EncloseItemViewHolder {
        return EncloseItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_inventory, parent, false)
        )
    }

    /**
     * Set by addItem and cleared by the last row's bind when it takes focus, so focus moves only
     * once per added item.
     */
    private var focusPending = false
    fun addItem(item: EncloseListItem) {
        items += item
        focusPending = true
        // Rebinds the former last row, which hides its add button, and the new last row, which
        // shows the button and can take focus.
        notifyItemChanged(items.lastIndex - 1)
        notifyItemChanged(items.lastIndex)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // The row before the removed one may now be last, so it is rebound to show its add button.
        if (position > 0) notifyItemChanged(position - 1)
        // от конца до элемента include для корректной нумерации
        for (i in items.lastIndex downTo position) notifyItemChanged(i)
    }

    fun replaceItems(data: List<EncloseListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class EncloseItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Null before the first bind; while it is null, the watchers neither write nor report.
         */
        var item: EncloseListItem? = null
            private set
        private val binding = ListItemInventoryBinding.bind(itemView)

        private val titleWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The shared item is changed in place, so the adapter's list already holds the
                // edit without rebinding.
                item?.name = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {
                item?.let { listener.onItemChanged(adapterPosition, it) }
            }
        }

        private val priceWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or unparsable text stores 0.
                item?.cost = s.toString().toIntOrNull() ?: 0
            }
            override fun afterTextChanged(s: Editable) {
                when {
                    // Editing s here fires the watchers again on the new text, e.g. "05" becomes
                    // "5" in a nested pass. The listener can therefore be called for the nested
                    // pass and again for this one.
                    zeroPrefixRegex.containsMatchIn(s) -> s.delete(0, 1)
                    doubleZeroRegex.containsMatchIn(s) -> s.replace(0, s.length, "0")
                    s.isEmpty() -> item?.cost = 0
                }
                item?.let { listener.onItemChanged(adapterPosition, it) }
            }
        }

        private val quantityWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                item?.count = s.toString().toIntOrNull() ?: 0
            }
            override fun afterTextChanged(s: Editable) {
                if (multiZeroRegex.containsMatchIn(s)) s.replace(0, s.length, "0")
                item?.let { listener.onItemChanged(adapterPosition, it) }
            }
        }

        init {
            binding.addItem.setOnClickListener(this)
            binding.removeItem.setOnClickListener(this)

            binding.itemName.inputView.addTextChangedListener(titleWatcher)

            binding.itemQuantity.inputView.apply {
                // The phone input type brings up a numeric keypad, and the key listener rejects
                // anything other than 0 to 9.
                inputType = InputType.TYPE_CLASS_PHONE
                keyListener = DigitsKeyListener.getInstance("0123456789")
                addTextChangedListener(quantityWatcher)
            }

            binding.itemPrice.inputView.apply {
                inputType = InputType.TYPE_CLASS_PHONE
                keyListener = DigitsKeyListener.getInstance("0123456789")
                addTextChangedListener(priceWatcher)
            }
        }

        fun bind(inventoryItem: EncloseListItem) {
            // The item is set before the setText calls, so the watchers fire during bind, write
            // the shown values back into it and notify the listener.
            item = inventoryItem
            binding.run {
                itemName.setText(inventoryItem.name)
                // A count of 0 shows as an empty field rather than "0".
                itemQuantity.setText(if (inventoryItem.count > 0) "${inventoryItem.count}" else "")

                (itemPrice.inputView.parent as? ConstraintLayout)?.let {
                    // Removes only the left padding of the price field's container and keeps the
                    // other three sides.
                    it.setPadding(
                        0,
                        it.paddingTop,
                        it.paddingRight,
                        it.paddingBottom
                    )
                }
                itemPrice.setText(
                    when {
                        inventoryItem.cost > 0 -> "${inventoryItem.cost}"
                        // A cost of 0 shows "0" once the row has a count or is not empty, e.g.
                        // count 2 and cost 0 gives "0". Only an untouched row stays blank.
                        inventoryItem.count > 0 || !inventoryItem.isEmpty() -> "0"
                        else -> ""
                    }
                )
                // Only the last row shows the add button, which is why addItem and removeItem
                // rebind their neighbours.
                addItem.setVisibleOrGone(adapterPosition == items.lastIndex)
                // Numbers are 1-based positions, so removeItem rebinds every row from the removed
                // position onward.
                itemNumber.text = "${adapterPosition + 1}"

                if (focusPending && adapterPosition == items.lastIndex) {
                    focusPending = false
                    itemName.inputView.requestFocus()
                }
            }
        }

        override fun onClick(view: View) {
            when (view.id) {
                // Does not add a row itself: a current item with an empty name or a zero count
                // calls onListCleared, and any other item calls onSelectionReset.
                binding.addItem.id -> item?.run {
                    if (name.isEmpty() || count == 0)
                        listener.onListCleared()
                    else listener.onSelectionReset()
                }

                // Passes the item to onItemSelected; the row leaves the list only through
                // removeItem.
                binding.removeItem.id -> item?.let { listener.onItemSelected(it) }
            }
        }
    }
}
