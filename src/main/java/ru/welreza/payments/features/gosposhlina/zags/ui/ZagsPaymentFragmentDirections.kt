/*
 * Builds the navigation targets for the payment screen. The companion functions wrap action ids in
 * ActionOnlyNavDirections, which carry no arguments. The private data class instead builds a fresh
 * Bundle each time arguments is read, with its params string under the "params" key.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class ZagsPaymentFragmentDirections private constructor() {
    private data class WebViewFragmentAction(private val params: String) : NavDirections
    {
        override val actionId: Int = 0
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("params", this.params)
                return result
            }
    }

    companion object {
        public fun toZagsRecipient(): NavDirections {
            return ActionOnlyNavDirections(R.id.zagsRecipientFragmentAction)
        }

        public fun toZagsServices(): NavDirections {
            return ActionOnlyNavDirections(R.id.zagsServicesFragmentAction)
        }
    }
}
