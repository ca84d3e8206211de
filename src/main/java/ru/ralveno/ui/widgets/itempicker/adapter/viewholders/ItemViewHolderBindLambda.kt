/*
 * Check listener for one picker cell: becoming checked passes the bound item to the holder's
 * checkedCallback, and becoming unchecked does nothing.
 */
package ru.ralveno.ui.widgets.itempicker.adapter.viewholders

import ru.ralveno.data.models.containers.contracts.BaseContractContainer
import holders.ProductViewHolder

internal class ItemViewHolderBindLambda(
    private val viewHolder: ProductViewHolder,
    isSelectedItem: Boolean,
    private val item: BaseContractContainer<*>,
    showDivider: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            viewHolder.checkedCallback?.invoke(item)
        }
    }
}
