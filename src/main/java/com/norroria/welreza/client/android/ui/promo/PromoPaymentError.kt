/*
 * Lists the two promo payment failures and turns a numeric code into one of them, or null for any
 * other code.
 */
package com.norroria.welreza.client.android.ui.promo

enum class PromoPaymentError {
    CANT_BE_USED,
    PAYMENT_FAILED;

    companion object {
        fun fromCode(code: Int): PromoPaymentError? = when (code) {
            3100 -> CANT_BE_USED
            3101 -> PAYMENT_FAILED
            else -> null
        }
    }
}
