/*
 * Keeps the editable enclosure list and turns view actions into in-place list edits, running
 * totals and commands that let the view patch its adapter. A snapshot copied at construction is
 * compared with the list on back navigation to detect changes. On submit, fully blank rows are
 * dropped and validate either emits the result or shows an error through dialogControl.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.inventorylist

import com.norroria.welreza.client.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.sendpackage.EncloseListItem
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.WayType

class EncloseListDialogPm(
    private val items: MutableList<EncloseListItem>,
    private val maxSum: Int,
    private val wayType: WayType,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {
    /**
     * The rows are copied so that clearing a row in place later does not also change this
     * snapshot.
     */
    private val savedItems = items.map { it.copy() }

    val resultCommand = Command<List<EncloseListItem>>()
    val hasChangesCommand = Command<Boolean>()
    val itemInsertedCommand = Command<Pair<EncloseListItem, Int>>()
    val itemRemovedCommand = Command<Int>()

    val submitAction = Action<Unit>()
    val navigationAction = Action<Unit>()
    val addItemAction = Action<Unit>()
    val removeItemAction = Action<EncloseListItem>()
    val changeItemAction = Action<Pair<Int, EncloseListItem>>()
    val emptyItemAction = Action<Unit>()

    val totalSumState = State<Pair<Int, Int>>()
    val itemsState = State<List<EncloseListItem>>()

    val dialogControl: DialogControl<String, Unit> = dialogControl()

    override fun onCreate() {
        super.onCreate()

        // Totals and rows are pushed before the subscriptions, so the view starts with the initial
        // data.
        updateTotals()
        pushState(itemsState, items)

        submitAction.observable
            // Only items with at least one filled field are submitted
            .map { items.filter { it.name.isNotEmpty() || it.count > 0 || it.cost > 0 } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeFunction {
                // A row survives the filter if it has a name, count or cost. For example, rows
                // ("Book",1,200) and ("",0,0) submit only the first.
                if (validate(it)) {
                    executeCommand(resultCommand, it)
                }
            }

        navigationAction.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeFunction {
                // List equality against the snapshot decides whether the view asks for
                // confirmation before leaving.
                executeCommand(hasChangesCommand, items != savedItems)
            }

        addItemAction.observable
            .subscribeFunction {
                // The new row's index is lastIndex after the add. From 2 rows, the new row goes
                // out as index 2.
                items.add(EncloseListItem())
                updateTotals()
                executeCommand(
                    itemInsertedCommand, Pair(items.last(), items.lastIndex)
                )
            }

        removeItemAction.observable
            .subscribeFunction {
                // At least one row is always kept: the sole remaining row is cleared in place and
                // the whole list is pushed again.
                if (items.size == 1) {
                    items.first().clear()
                    pushState(itemsState, items)
                } else {
                    // The index is sent before the removal, because indexOf would not find the
                    // item afterwards.
                    executeCommand(itemRemovedCommand, items.indexOf(it))
                    items.remove(it)
                }

                updateTotals()
            }

        changeItemAction.observable
            .subscribeFunction {
                // Only the totals are republished here; the list state is not pushed again.
                items[it.first] = it.second
                updateTotals()
            }

        emptyItemAction.observable
            .subscribeFunction {
                dialogControl.show(
                    stringProvider.getString(R.string.send_package_empty_item_error)
                )
            }
    }

    /**
     * Publishes (total count, total cost) over every row. Counts 2 and 3 with costs 100 and 50
     * give (5, 150).
     */
    private fun updateTotals() {
        pushState(totalSumState, Pair(
            items.sumOf { it.count },
            items.sumOf { it.cost }
        ))
    }

    /**
     * An empty list passes, so submitting only blank rows returns an empty result. Otherwise the
     * first failing check shows its dialog and returns false: a missing name or count, a single
     * zero-cost row, a zero total, then a total above maxSum.
     */
    private fun validate(items: List<EncloseListItem>): Boolean {
        if (items.isEmpty()) {
            return true
        }

        val hasEmptyItem = items.any { "" == it.name || 0 == it.count }
        val firstEmptyCost = 1 == items.size && 0 == items.first().cost
        val itemsCost = items.sumOf { it.cost }

        if (hasEmptyItem || firstEmptyCost) {
            dialogControl.show(
                stringProvider.getString(
                    R.string.send_package_fill_inventory_items_error
                )
            )
            return false
        }

        if (items.isNotEmpty() && 0 == itemsCost) {
            dialogControl.show(
                stringProvider.getString(
                    R.string.send_package_empty_total_cost_error
                )
            )
            return false
        }

        // With maxSum 10000, costs of 6000 and 5000 total 11000 and fail here.
        if (itemsCost > maxSum) {
            val sum = maxSum.formatCurrency(stringProvider.getString(R.string.currency))

            // Only SIMPLE, FAST and EMSWAY have a limit message; any other way type throws once
            // the limit is exceeded.
            val text = when (wayType) {
                WayType.SIMPLE -> {
                    stringProvider.getFormattedString(
                        R.string.send_package_max_simple, sum
                    )
                }
                WayType.FAST -> {
                    stringProvider.getFormattedString(
                        R.string.send_package_max_fast, sum
                    )
                }
                WayType.EMSWAY -> {
                    stringProvider.getFormattedString(
                        R.string.send_package_max_ems, sum
                    )
                }
                else -> throw IllegalStateException("Unsupported way type: $wayType")
            }

            dialogControl.show(text)

            return false
        }

        return true
    }
}
