/*
 * Holds a navigation action to R.id.to_view_check_action. Each time its arguments are read, it
 * builds a new Bundle with the string under "params". The private constructor means the class
 * itself is never created.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class FinePaymentDoneFragmentDirections private constructor() {
    companion object

    private data class ToViewCheckAction(
        val params: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("params", params)
                return result
            }

        override val actionId: Int = R.id.to_view_check_action
    }
}
