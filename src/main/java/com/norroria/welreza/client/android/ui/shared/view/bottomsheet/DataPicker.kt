/*
 * Shows a bottom sheet with two linked, snapping lists and reports the chosen item's id when Done
 * is tapped. The parent list holds keys, and the child list holds the labels under the current
 * key. setArguments must run before onCreateDialog, because it fills viewModel and keys, which the
 * dialog reads to build both adapters and to find the starting selection. Touches and
 * DataPickerScrollListener callbacks pass control between the lists. The touched list gets nested
 * scrolling and sheet dragging stops, a parent settle reloads the child labels, and a child settle
 * writes the current id into the arguments. latestTouchIsParent, latestSelectedChild and hasValue
 * carry state between these callbacks.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.LayoutDataPickerBinding
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel

open class DataPicker : BaseBottomSheetDialogFragment() {
    interface DataPickerListener {
        /**
         * Receives the id found at the current positions, or an empty string when no item is
         * there.
         */
        fun onItemSelected(identifier: String)
    }

    /**
     * Mirrors viewModel's key order, so a parent adapter position indexes straight into it.
     */
    val keys: MutableList<String> = mutableListOf()
    var childAdapter: DataAdapter? = null
        private set
    private var parentAdapter: DataAdapter? = null
    lateinit var viewModel: LinkedHashMap<String, List<DataPickerViewModel>>
    /**
     * Read from the arguments in setArguments and used only to pick the starting key and child
     * position.
     */
    private var selectedIdentifier: String? = null
    /**
     * String resource id for the title, 0 until setArguments runs.
     */
    private var title: Int = 0
    /**
     * Stays null until the first touch or parent scroll event; the child scroll handler records a
     * label only when this is false.
     */
    var latestTouchIsParent: Boolean? = null
    /**
     * Label text kept across parent changes, so the same label can be found again under a new key.
     */
    var latestSelectedChild: String = ""
    lateinit var behavior: BottomSheetBehavior<View>
    /**
     * False until the first parent settle, which only sets it and leaves the child list as built
     * in onCreateDialog.
     */
    var hasValue = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val skeletonView = View.inflate(context, R.layout.layout_data_picker, null)
        val view = wrapContentView(skeletonView)

        dialog.setContentView(view)

        // The content view has a parent only after setContentView, which is why the behavior is
        // looked up here.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)

        val binding = LayoutDataPickerBinding.bind(view)
        val parentRecyclerView = binding.parentRecycler
        val childRecyclerView = binding.childRecycler

        binding.title.setText(title)

        // Touching the title lets the sheet drag again and arms the parent list, so the next
        // parent settle hands nested scrolling back to the child. Returning false leaves the event
        // unconsumed.
        binding.title.setOnTouchListener { _, _ ->
            behavior.setDraggable(true)
            parentRecyclerView.isEnabled = true

            false
        }

        // On restore, selectedIdentifier holds the choice last stored in the arguments.
        val isInitialSelection = savedInstanceState == null
        val (initialKey, initialChildPosition) = findInitialSelection(isInitialSelection)
        val childData = getLabelsForKey(initialKey)
        childAdapter = DataAdapter(childData) {
            refreshHighlight(childRecyclerView)
        }

        val parentData = viewModel.keys.toList()
        parentAdapter = DataAdapter(parentData) {
            refreshHighlight(parentRecyclerView)
        }

        // The parent starts disabled, and onScrollSettled uses isEnabled as a one-shot flag set by
        // the title touch.
        parentRecyclerView.isEnabled = false
        val parentManager = LinearLayoutManager(activity)
        parentRecyclerView.isNestedScrollingEnabled = false
        parentRecyclerView.layoutManager = parentManager

        parentRecyclerView.addOnScrollListener(object : DataPickerScrollListener(parentRecyclerView) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                latestTouchIsParent = true
            }

            override fun onScrollSettled() {
                super.onScrollSettled()

                val manager = parentRecyclerView.layoutManager as LinearLayoutManager

                if (parentRecyclerView.isEnabled) {
                    if (!childRecyclerView.isNestedScrollingEnabled) {
                        parentRecyclerView.isNestedScrollingEnabled = false
                        childRecyclerView.isNestedScrollingEnabled = true
                    }

                    parentRecyclerView.isEnabled = false
                }
                // Skips reloading while the parent viewport spans many rows. For example, first 0
                // and last 5 give 5, which is at least 5, so it returns before the highlight
                // refresh.
                if (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() >= maxVisibleItems) return

                // Uses the last visible parent position as the current key index, the same
                // position getFirstVisiblePosition returns.
                val firstVisibleIndex = manager.findLastVisibleItemPosition()
                if (hasValue) {
                    // Reloads the labels for the new key and keeps the previous label's row if it
                    // exists, otherwise asks findDefaultIndex.
                    val labels = getLabelsForKey(keys[firstVisibleIndex])
                    val list = labels.indexOf(latestSelectedChild)
                    childAdapter?.updateItems(labels)

                    childRecyclerView.isNestedScrollingEnabled = false
                    childRecyclerView.scrollToPosition(
                        if (list < 0) findDefaultIndex(labels, latestSelectedChild) else list,
                        false
                    )
                } else {
                    hasValue = true
                }

                refreshHighlight(parentRecyclerView)
            }
        })

        parentRecyclerView.adapter = parentAdapter
        parentRecyclerView.adapter!!.notifyDataSetChanged()
        // Marks the parent as last touched and stops sheet dragging, so vertical swipes scroll the
        // list. Only this list gets nested scrolling, and returning false lets RecyclerView still
        // handle the touch.
        parentRecyclerView.setOnTouchListener { _, _ ->
            latestTouchIsParent = true
            behavior.setDraggable(false)

            if (!parentRecyclerView.isNestedScrollingEnabled) {
                childRecyclerView.isNestedScrollingEnabled = false
                parentRecyclerView.isNestedScrollingEnabled = true
            }

            false
        }

        parentRecyclerView.scrollToPosition(keys.indexOf(initialKey))

        val childManager = LinearLayoutManager(activity)

        childRecyclerView.isNestedScrollingEnabled = false
        childRecyclerView.layoutManager = childManager

        childRecyclerView.addOnScrollListener(object : DataPickerScrollListener(childRecyclerView) {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (latestTouchIsParent == false) {
                    val parentPos = getFirstVisiblePosition(parentRecyclerView)
                    val childPos = getFirstVisiblePosition(childRecyclerView)
                    // Records the label under the current parent and child positions, but only
                    // when the child was touched last, so parent-driven reloads do not overwrite
                    // it.
                    latestSelectedChild = viewModel.getValue(keys[parentPos])[childPos].text
                }
            }

            override fun onScrollSettled() {
                super.onScrollSettled()
                // Stores the id at the settled positions under KEY_SELECTED_IDENTIFIER in the
                // arguments bundle.
                arguments?.putString(KEY_SELECTED_IDENTIFIER, getSelectedIdentifierAt(parentRecyclerView, childRecyclerView))
                refreshHighlight(childRecyclerView)
            }
        })

        childRecyclerView.adapter = childAdapter
        childRecyclerView.adapter?.notifyDataSetChanged()
        childRecyclerView.setOnTouchListener { _, _ ->
            latestTouchIsParent = false
            behavior.setDraggable(false)

            if (!childRecyclerView.isNestedScrollingEnabled) {
                parentRecyclerView.isNestedScrollingEnabled = false
                childRecyclerView.isNestedScrollingEnabled = true
            }

            false
        }

        val selIndex = keys.indexOf(initialKey)
        // Seeds latestSelectedChild with the starting label, so the first reload after a parent
        // scroll can find that label again.
        latestSelectedChild = viewModel.getValue(keys[selIndex])[initialChildPosition].text
        childRecyclerView.scrollToPosition(initialChildPosition)
        // Sheet dragging stays off until the title is touched.
        behavior.setDraggable(false)

        // onItemSelected returns Unit, so a successful safe call is non-null and stops the elvis
        // chain. Only when targetFragment is not a listener is parentFragment tried, then the
        // activity. The dialog is dismissed either way.
        binding.done.setOnClickListener { v ->
            (targetFragment as? DataPickerListener)?.onItemSelected(
                getSelectedIdentifierAt(parentRecyclerView, childRecyclerView)
            ) ?: (parentFragment as? DataPickerListener)?.onItemSelected(
                getSelectedIdentifierAt(parentRecyclerView, childRecyclerView)
            ) ?: (activity as? DataPickerListener)?.onItemSelected(
                getSelectedIdentifierAt(parentRecyclerView, childRecyclerView)
            )
            this@DataPicker.dialog?.dismiss()
        }

        return dialog
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // super has already stored args by the time null is rejected.
        if (args == null) throw java.lang.IllegalArgumentException("args must not be null")

        // With an order list, the map follows that list. Keys missing from raw get an empty list,
        // and raw keys not listed are dropped: order ["b","a"] with raw {a, c} gives {b: empty,
        // a}. Without it, the order is raw's iteration order.
        val raw = args.getSerializable(KEY_DATA) as Map<String, List<DataPickerViewModel>>
        val orderedKeys = args.getStringArrayList(KEY_DATA_ORDERED_KEYS)

        val map = linkedMapOf<String, List<DataPickerViewModel>>()
        if (orderedKeys == null) {
            map.putAll(raw)
        } else {
            orderedKeys.forEach { key -> map[key] = raw[key] ?: emptyList() }
        }
        viewModel = map

        keys.addAll(viewModel.keys)
        title = args.getInt(KEY_TITLE)
        selectedIdentifier = args.getString(KEY_SELECTED_IDENTIFIER)
    }

    private fun refreshHighlight(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as LinearLayoutManager

        // Clears activation on every attached row. findViewByPosition gives null for rows that are
        // not laid out, so those are skipped.
        for (i in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
            val itemAt = manager.findViewByPosition(i)
            if (itemAt != null) {
                itemAt.isActivated = false
            }
        }
        // A row is activated only when one row fills the viewport. For example, first and last
        // both 3 activate row 3, while rows 3 and 4 partly showing activate none.
        if (manager.findLastVisibleItemPosition() == manager.findFirstVisibleItemPosition()) {
            manager.findViewByPosition(manager.findLastVisibleItemPosition())?.isActivated = true
        }
    }

    private fun getLabelsForKey(key: String): List<String> {
        return viewModel.getValue(key).map { it.text }
    }

    /**
     * Returns the key and index of the first item whose id equals selectedIdentifier. Otherwise it
     * returns the first key and index 0. That fallback applies when the id is null, empty or not
     * found. keys must not be empty.
     */
    private fun findInitialSelection(isInitialSelection: Boolean): Pair<String, Int> {
        val targetId = selectedIdentifier
        if (targetId.isNullOrEmpty()) {
            return keys.first() to 0
        }

        for (key in keys) {
            val list = viewModel.getValue(key)
            for ((index, item) in list.withIndex()) {
                if (item.id == targetId) {
                    return key to index
                }
            }
        }

        return keys.first() to 0
    }

    /**
     * Returns the last visible position. Both the child scroll handler and getSelectedIdentifierAt
     * read the current row through this.
     */
    private fun getFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastVisibleItemPosition()
    }

    private fun getSelectedIdentifierAt(parent: RecyclerView, child: RecyclerView): String {
        val parentPos = getFirstVisiblePosition(parent)
        val childPos = getFirstVisiblePosition(child)
        val key = keys[parentPos]
        val items = viewModel[key]
        // Returns an empty string when the key has no list or the child position lies outside it,
        // such as -1.
        return items?.getOrNull(childPos)?.id ?: ""
    }

    // Child position used when the previously selected value is not in the new list
    open fun findDefaultIndex(data: List<String>, targetValue: String): Int {
        return 0
    }

    /**
     * Argument keys that setArguments reads and onScrollSettled writes back.
     */
    companion object {
        const val KEY_DATA = "key_data"
        const val KEY_DATA_ORDERED_KEYS = "key_data_order"
        const val KEY_TITLE = "key_title"
        const val KEY_SELECTED_IDENTIFIER = "key_selected_identifier"

        // Parent scroll settling is ignored while this many positions or more lie between the visible bounds
        const val maxVisibleItems = 5

        /**
         * Groups a title resource, an ordered slot map and a selected id, matching the values
         * setArguments reads from KEY_TITLE, KEY_DATA and KEY_SELECTED_IDENTIFIER.
         */
        data class DatePickerData(
            val titleResId: Int,
            val slots: LinkedHashMap<String, List<DataPickerViewModel>>,
            val selectedSlotId: String?
        )
    }
}
