/*
 * Builds the navigation actions that leave the confirmation screen. toRecipientAddressAction wraps
 * an optional address and a flow string in a private NavDirections whose arguments getter packs
 * them into a fresh Bundle on every read. toPaymentCardAction carries only an action id and no
 * arguments.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.Address

class UidTaxConfirmationFragmentDirections {
    companion object {
        /**
         * Both parameters have defaults, so a caller that passes nothing sends a null address and
         * an empty flow string.
         */
        fun toRecipientAddressAction(
            recipientAddress: Address? = null,
            flow: String = ""
        ): NavDirections = RecipientAddressFragmentAction(
            recipientAddress = recipientAddress,
            flow = flow,
        )

        fun toPaymentCardAction(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.to_payment_card_action,
            )

        private data class RecipientAddressFragmentAction(
            private val recipientAddress: Address? = null,
            private val flow: String = ""
        ) : NavDirections {
            override val actionId: Int = R.id.recipientAddressFragmentAction
            override val arguments: Bundle
                get() = Bundle().apply {
                    // Parcelable is tried before Serializable, so a type that implements both is
                    // written with putParcelable. A null address is still stored under the key.
                    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                        putParcelable("recipientAddress", this@RecipientAddressFragmentAction.recipientAddress)
                    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                        putSerializable("recipientAddress", this@RecipientAddressFragmentAction.recipientAddress as Serializable?)
                    }
                    putString("flow", this@RecipientAddressFragmentAction.flow)
                }
        }
    }
}
