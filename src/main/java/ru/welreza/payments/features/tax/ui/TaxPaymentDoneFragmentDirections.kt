/*
 * Describes a navigation action with id to_view_check_action whose arguments Bundle holds the
 * string params under the "params" key, built fresh each time arguments is read.
 */
package ru.welreza.payments.features.tax.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class TaxPaymentDoneFragmentDirections private constructor() {
    private data class ToViewCheckAction(
        private val params: String,
    ) : NavDirections {
        override val actionId: Int = R.id.to_view_check_action

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("params", this.params)
                return result
            }
    }

    companion object
}
