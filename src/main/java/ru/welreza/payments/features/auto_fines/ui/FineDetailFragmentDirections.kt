/*
 * Builds the NavDirections this screen navigates with: a card-selection action carrying an array
 * of PaymentCard, an auth dialog action with no arguments, and a requisites action carrying one
 * Charge. Each argument goes into a new Bundle under the key "params", and the receiving screen
 * reads it back by that key. The action classes are private, so callers can reach them only
 * through the companion factories.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.payment.PaymentCard

@StabilityInferred(parameters = 0)
class FineDetailFragmentDirections {
    private data class SelectCardAction(private val params: Array<PaymentCard>) : NavDirections {
        override val actionId = R.id.selectCardAction
        /**
         * This getter builds a new Bundle on every read, so each caller gets its own copy. The
         * card array is stored as a Parcelable array under "params".
         */
        override val arguments get() = Bundle().apply {
            putParcelableArray("params", params)
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCardAction) return false
            if (params != other.params) return false
            return true
        }
        override fun hashCode(): Int {
            return params.contentHashCode()
        }
        override fun toString(): String {
            return "SelectCardAction(params=${params.contentToString()})"
        }
    }

    private data class ToFineRequisitesAction(private val params: Charge) : NavDirections {
        override val actionId = R.id.to_fine_requisites_action
        override val arguments get() = Bundle().apply {
            // The storage method is chosen by checking Charge's class at runtime, testing for
            // Parcelable first and then for Serializable. If Charge is neither, the exception is
            // thrown when arguments is read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
                putParcelable("params", params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
                putSerializable("params", params as Serializable)
            } else {
                throw UnsupportedOperationException(Charge::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToFineRequisitesAction) return false
            if (params != other.params) return false
            return true
        }
        override fun hashCode(): Int {
            return params.hashCode()
        }
        override fun toString(): String {
            return "ToFineRequisitesAction(params=$params)"
        }
    }

    companion object {
        fun toSelectCardAction(params: Array<PaymentCard>): NavDirections =
            SelectCardAction(params)

        /**
         * This action has no argument to pass, so the stock ActionOnlyNavDirections carries only
         * the action id.
         */
        fun toAuthDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_auth_dialog_action)

        fun toFineRequisites(params: Charge): NavDirections = ToFineRequisitesAction(params)
    }
}
