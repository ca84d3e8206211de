/*
 * Shows a list picker. onCreateView inflates dialog_item_picker, and onViewCreated fills the
 * title, the done button label and a RecyclerView backed by an ItemsAdapter. The caller sets list,
 * title and buttonText before the view is created. list is read once, in onViewCreated.
 */
package ru.ralveno.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import j3.BaseDialog
import ru.ralveno.sdk.R
import ru.ralveno.ui.widgets.itempicker.adapter.ItemsAdapter

/**
 * Dialog with RecyclerView to select item in it.
 *
 * Data is set via list property with items
 */
class ItemPickerBottomSheetDialog : BaseDialog() {
    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * Must be set before the view is created. The out projection lets a list of any IPickerItem
     * subtype be assigned.
     */
    lateinit var list: MutableList<out IPickerItem>

    var buttonText: String = ""
    var title: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_item_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment restored from saved state is rebuilt without these plain properties, so list
        // would be unset. The dialog closes itself before reading any of them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        requireView().findViewById<TextView>(R.id.dialogTitle).text = title
        requireView().findViewById<Button>(R.id.buttonDone).also {
            it.text = buttonText
        }

        val itemsAdapter = ItemsAdapter()
        itemsAdapter.selectionCallback = {
            this@ItemPickerBottomSheetDialog.view?.findViewById<LinearLayout>(R.id.buttonContainer)?.post {
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewItems).also {
            it.setAdapter(itemsAdapter)
        }

        val pickerItems = list
        // Clearing first leaves the adapter with exactly the entries of list, with nothing left
        // from an earlier fill.
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(pickerItems)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
