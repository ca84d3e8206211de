/*
 * Maps a card's payment system to its branded drawable without tint, or for any other system to
 * the generic online-payment drawable tinted with the given color.
 */
@file:JvmName("FullPaymentMethodKt")

package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import ru.welreza.entities.sendpackage.CreditCard

/**
 * A null paymentSystem also takes the else branch, and colorRes may itself be null.
 */
fun CreditCard.cardIcon(colorRes: Int?) =
    when (paymentSystem) {
        CreditCard.PaymentSystem.MIR -> DrawableColorRes(R.drawable.card_mir_bg, null)
        CreditCard.PaymentSystem.MASTERCARD -> DrawableColorRes(R.drawable.card_mastercard_bg, null)
        CreditCard.PaymentSystem.VISA -> DrawableColorRes(R.drawable.card_visa_bg, null)
        else -> DrawableColorRes(R.drawable.state_payment_method_payonline, colorRes)
    }
