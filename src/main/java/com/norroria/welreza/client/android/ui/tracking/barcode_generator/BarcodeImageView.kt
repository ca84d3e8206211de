/*
 * The contract the presenter uses to read the barcode and drive the display and toast.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator

import com.norroria.welreza.client.android.base.view.BaseView

interface BarcodeImageView : BaseView {
    fun showBarcode(barcode: CharSequence, indent: Float?)
    fun showCopiedToast()
    fun getBarcodeText(): String
}
