/*
 * Adds menu actions for opening a declaration and for showing, checking, copying or sharing
 * tracked item details to the barcode copy action.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import ru.welreza.entities.ti.TrackedItemDetail

interface MenuTrackedItemDetails : MenuCopyBarcode {

    fun openDeclaration()

    fun showDetail(detail: TrackedItemDetail)
    fun isDetailsVisible(): Boolean
    fun copyDetails()
    fun shareDetails()
}
