/*
 * Builds the navigation actions that leave the tax payment info screen. One carries an array of
 * payment cards to the card selection destination, and the other goes to the auth dialog with no
 * arguments.
 */
package ru.welreza.payments.features.tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.PaymentCard

class TaxPaymentInfoFragmentDirections private constructor() {
    private data class SelectCardAction(
        private val params: Array<PaymentCard>,
    ) : NavDirections {
        override val actionId: Int = R.id.selectCardAction

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The cast to a Parcelable array succeeds only if PaymentCard implements
                // Parcelable; the cards are then stored under "params".
                result.putParcelableArray("params", this.params as Array<Parcelable>)
                return result
            }
    }

    companion object {
        fun selectCard(params: Array<PaymentCard>): NavDirections = SelectCardAction(params)

        fun toAuthDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_auth_dialog_action)
    }
}
