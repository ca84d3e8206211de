/*
 * Source-only int tags naming each InvoiceItemViewModel subclass inside parcels.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice

@Retention(AnnotationRetention.SOURCE)
annotation class InvoiceItemViewModelType {
    companion object {
        const val SIMPLE = 0
        const val STATUS = 1
    }
}
