/*
 * A callback contract for reporting selection, edits at a position, clearing and selection reset
 * of EncloseListItem entries.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional

import ru.welreza.android.domain.model.sendpackage.EncloseListItem

interface OnEncloseItemChangeListener {

    fun onItemSelected(item: EncloseListItem)

    fun onItemChanged(position: Int, item: EncloseListItem)

    fun onListCleared()

    fun onSelectionReset()
}
