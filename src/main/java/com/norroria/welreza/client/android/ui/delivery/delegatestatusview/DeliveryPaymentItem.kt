/*
 * Holds display state for a payment row: visibility flags for the payment button, agreement,
 * payment info and payment-method chooser. It also carries an optional label, icon, tint, title,
 * cost and selected method. The chooser flags default to false and the selected method defaults to
 * null.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod

data class DeliveryPaymentItem(
    val isPaymentButtonVisible: Boolean,
    val paymentButtonLabel: String?,
    @DrawableRes val paymentButtonIconResId: Int?,
    @ColorRes val paymentButtonIconTintColorResId: Int?,
    val isAgreementVisible: Boolean,
    val isPaymentInfoVisible: Boolean,
    @DrawableRes val paymentInfoIconResId: Int?,
    @StringRes val paymentInfoTitleResId: Int?,
    val paymentInfoCostAmount: Double?,
    val isChooserPaymentMethodVisible: Boolean = false,
    val isChooserPaymentMethodEnabled: Boolean = false,
    val isChooserPaymentMethodForceHide: Boolean = false,
    val selectedChooserPaymentMethod: FullPaymentMethod? = null,
)
