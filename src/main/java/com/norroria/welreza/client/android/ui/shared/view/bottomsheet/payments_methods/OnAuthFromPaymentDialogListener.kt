/*
 * Declares a single no-argument callback, onAuthRequested, for implementers to handle.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods

interface OnAuthFromPaymentDialogListener {
    fun onAuthRequested()
}
