/*
 * Maps each PromoPaymentError to the string resource for its message, through an extension
 * function that callers reach via the companion object.
 */
package com.norroria.welreza.client.android.ui.promo

import com.norroria.welreza.client.android.R

class PromoLogicConstants {
    companion object {
         fun PromoPaymentError.getMessageResId(): Int {
            return when (this) {
                PromoPaymentError.CANT_BE_USED -> R.string.send_package_promo_cant_be_used
                PromoPaymentError.PAYMENT_FAILED -> R.string.send_package_promo_payment_failed
            }
        }
    }


}
