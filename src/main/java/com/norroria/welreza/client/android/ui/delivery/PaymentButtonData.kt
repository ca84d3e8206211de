package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import java.io.Serializable

/**
 * Serializable for Intent extras; each FullPaymentMethod must serialize too.
 */
data class PaymentButtonData(
    val selected: FullPaymentMethod?,

    val paymentMethods: List<FullPaymentMethod>,

    val formattedCost: String? = null
) : Serializable
