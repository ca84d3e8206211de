package com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The fast payment button of an item's payment block: its text and icon, whether it can be
 * pressed, the line about the chosen payment method and the methods to choose from.
 */
data class ButtonWithPaymentMethodsViewModel(
    val buttonText: CharSequence?,
    @DrawableRes val iconRes: Int? = null,
    @ColorRes val iconTintRes: Int? = null,
    val isEnabled: Boolean? = true,
    val payText: CharSequence? = null,
    val payTextVisibility: Boolean? = false,
    val paymentMethods: List<Any>? = null
)
