/*
 * Offers the three navigation actions that leave the tax detail screen: card selection with an
 * array of cards, an auth dialog with no arguments, and the requisites screen with a required
 * Charge. Each action that carries arguments builds a new Bundle under the "params" key every time
 * its arguments are read.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.payment.PaymentCard

class UidTaxDetailFragmentDirections {
    companion object {
        fun toSelectCardAction(params: Array<PaymentCard>): NavDirections = SelectCardAction(
            params = params,
        )
        fun toAuthDialogAction(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.to_auth_dialog_action,
            )

        fun toUidTaxRequisitesAction(params: Charge): NavDirections = UidTaxRequisitesFragmentAction(
            params = params,
        )

        /**
         * Because this data class holds an Array, equals and hashCode use the array reference. Two
         * actions with the same cards in different arrays are therefore not equal.
         */
        private data class SelectCardAction(
            private val params: Array<PaymentCard>
        ) : NavDirections {
            override val actionId: Int = R.id.selectCardAction
            override val arguments: Bundle
                get() = Bundle().apply {
                    putParcelableArray("params", this@SelectCardAction.params)
                }
        }

        private data class UidTaxRequisitesFragmentAction(
            private val params: Charge
        ) : NavDirections {
            override val actionId: Int = R.id.uidTaxRequisitesFragmentAction
            override val arguments: Bundle
                get() = Bundle().apply {
                    // Here the charge is non-null, and an unsupported Charge type throws when
                    // arguments is read, not when the action is created.
                    if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
                        putParcelable("params", this@UidTaxRequisitesFragmentAction.params as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
                        putSerializable("params", this@UidTaxRequisitesFragmentAction.params as Serializable)
                    } else {
                        throw UnsupportedOperationException("${Charge::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
        }
    }
}
