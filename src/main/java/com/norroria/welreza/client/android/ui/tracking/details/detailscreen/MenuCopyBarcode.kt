/*
 * Declares a single menu action, copyBarcode, for screens that implement it.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

interface MenuCopyBarcode {

    fun copyBarcode()
}
