/*
 * A listener for payment method choices. The default onPaymentMethodSelected ignores the position
 * and forwards to onPaymentMethodClick, so implementers need only provide the click handler.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods

import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod

interface OnSelectPaymentMethodListener {
    fun onPaymentMethodClick(paymentMethod: FullPaymentMethod)

    fun onPaymentMethodSelected(paymentMethod: FullPaymentMethod, position: Int) {
        onPaymentMethodClick(paymentMethod)
    }
}
