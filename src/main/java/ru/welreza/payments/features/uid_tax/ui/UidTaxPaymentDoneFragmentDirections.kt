/*
 * Describes a navigation action from the done screen to a check view. Its arguments Bundle carries
 * the params string under the key "params" with the to_view_check_action id.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import ru.welreza.payments.R

@StabilityInferred(parameters = 0)
class UidTaxPaymentDoneFragmentDirections private constructor() {
    private data class ViewCheckAction(
        private val params: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_view_check_action

        public override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle from the stored string.
                val result = Bundle()
                result.putString("params", this.params)
                return result
            }
    }

    public companion object
}
