/*
 * Activity that edits the enclosure list: it passes the launch items, limit and way type to
 * EncloseListDialogPm and returns the edited list as its result. Toolbar clicks feed the
 * navigation and submit actions. Adapter row callbacks reach the model through the
 * OnEncloseItemChangeListener overrides. Model commands patch the adapter by index, the totals
 * state drives a bold-formatted summary line, and dialogControl messages appear as alert dialogs.
 * Every exit sets a result code, hides the keyboard and finishes.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.inventorylist

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityInventoryListBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional.OnEncloseItemChangeListener
import ru.welreza.android.domain.model.sendpackage.EncloseListItem
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.sendpackage.WayType

class EncloseListScreen
    : ActivityScreen<EncloseListDialogPm, ActivityInventoryListBinding>(),
        OnEncloseItemChangeListener {
    // The adapter gets this screen as its listener, so its row callbacks land in the overrides at
    // the end of the class.
    private val adapter = EncloseListAdapter(this)

    companion object {
        // These extra keys must match the ones read in createPresentationModel. The list is
        // wrapped in an ArrayList so it can be stored as a Serializable extra.
        fun createIntent(context: Context,
                         items: List<EncloseListItem>,
                         maxSum: Int,
                         wayType: WayType): Intent {
            val intent = Intent(context, EncloseListScreen::class.java)
            intent.putExtra("inventoryItems", ArrayList(items))
            intent.putExtra("maxSum", maxSum)
            intent.putExtra("wayType", wayType)
            return intent
        }
    }

    // Uses the decor view's window token; it is called before each finish so the keyboard closes
    // with the screen.
    private fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager

        imm.hideSoftInputFromWindow(
            window.decorView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    override fun createBinding(inflater: LayoutInflater): ActivityInventoryListBinding {
        return ActivityInventoryListBinding.inflate(inflater)
    }

    // A missing maxSum defaults to 0, so any positive total then fails the limit check.
    override fun createPresentationModel(): EncloseListDialogPm {
        return EncloseListDialogPm(
            intent.getSerializableExtra("inventoryItems")
                    as MutableList<EncloseListItem>,
            intent.getIntExtra("maxSum", 0),
            intent.getSerializableExtra("wayType") as WayType,
            presentationComponent.stringProvider()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)

        // The menu supplies the confirm item whose click triggers submitAction.
        binding.toolbar.inflateMenu(R.menu.m_additional_ok)

        val itemsList = binding.inventoryList
        itemsList.layoutManager = LinearLayoutManager(itemsList.context)
        itemsList.adapter = adapter
    }

    override fun bindPresentationModel(pm: EncloseListDialogPm) {
        binding.toolbar.setNavigationOnClickListener {
            pm.navigationAction.consumer.accept(Unit)
        }

        binding.toolbar.setOnMenuItemClickListener {
            pm.submitAction.consumer.accept(Unit)
            true
        }

        // With changes, only the dialog's positive button leaves; the negative button keeps
        // editing. Without changes, the screen leaves at once with RESULT_CANCELED.
        bindCommand(pm.hasChangesCommand) {
            if (it) {
                AlertDialog.Builder(this)
                    .setMessage(resources.getString(R.string.send_package_leave_warning))
                    .setPositiveButton(
                        resources.getString(R.string.clear)
                    ) { _, _ ->
                        setResult(RESULT_CANCELED)
                        hideKeyboard()
                        finish()
                    }
                    .setNegativeButton(
                        resources.getString(R.string.cancel)
                    ) { _, _ -> }
                    .create()
                    .show()
            } else {
                setResult(RESULT_CANCELED)
                hideKeyboard()
                finish()
            }
        }

        // Validated items go back under the inventoryItemsAdded key with RESULT_OK.
        bindCommand(pm.resultCommand) {
            val intent = Intent()
            intent.putExtra("inventoryItemsAdded", ArrayList(it))
            setResult(RESULT_OK, intent)
            hideKeyboard()
            finish()
        }

        // A full push replaces every adapter row; this happens on start and when the last row is
        // cleared.
        bindState(pm.itemsState) {
            adapter.replaceItems(it)
        }

        // Removals and inserts patch the adapter by index instead of replacing the list.
        bindCommand(pm.itemRemovedCommand) {
            adapter.removeItem(it)

        }

        bindCommand(pm.itemInsertedCommand) {
            adapter.addItem(it.first)
            // Scrolls so the newly added row is visible.
            binding.inventoryList.scrollToPosition(it.second)
        }

        // The summary shows only when the total count is positive. The plural form is chosen by
        // the count, and the formatted total cost is found inside that text so that only the cost
        // is bolded. For example, count 3 with cost 150 uses the plural for 3 and bolds the
        // formatted 150.
        bindObservable(pm.totalSumState.observable) {
            if (it.first > 0) {
                binding.totalSum.visibility = View.VISIBLE

                val text = SpannableString(
                    resources.getQuantityString(
                        R.plurals.send_package_total_sum,
                        it.first,
                        it.first,
                        it.second.formatCurrency(
                            resources.getString(R.string.currency)
                        )
                    )
                )

                val sum = it.second.formatCurrency(
                    resources.getString(R.string.currency)
                )

                val startIndex = text.indexOf(sum)
                val endIndex = startIndex + sum.length

                text.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.totalSum.text = text
            } else {
                binding.totalSum.visibility = View.GONE
            }
        }


        // Each message from the model becomes a one-button alert dialog.
        bindDialog(pm.dialogControl) { message, _ ->
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(
                    resources.getString(R.string.clear),
                    null
                )
                .create()
        }
    }

    // The row callbacks only forward to model actions: an emptied list reports the empty-item
    // error, reset adds a row, a change replaces the row at its position, and selection removes
    // the item.
    override fun onListCleared() {
        this.presentationModel.emptyItemAction.consumer.accept(Unit)
    }

    override fun onSelectionReset() {
        this.presentationModel.addItemAction.consumer.accept(Unit)
    }

    override fun onItemChanged(position: Int, item: EncloseListItem) {
        this.presentationModel.changeItemAction.consumer.accept(
            Pair(position, item)
        )
    }

    override fun onItemSelected(item: EncloseListItem) {
        this.presentationModel.removeItemAction.consumer.accept(item)
    }
}
