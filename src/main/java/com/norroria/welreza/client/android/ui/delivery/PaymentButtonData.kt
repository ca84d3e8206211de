/*
 * Serializable state for a payment button: the selected method, which may be null, the list of
 * method choices, and an optional formatted cost.
 */
package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import java.io.Serializable

data class PaymentButtonData(
    val selected: FullPaymentMethod?,

    val paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>,

    val formattedCost: String? = null
) : Serializable
