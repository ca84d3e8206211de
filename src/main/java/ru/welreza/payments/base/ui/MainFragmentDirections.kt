/*
 * Builds argument-free navigation actions from the main screen, one factory per action id in the
 * companion; the private constructor means callers use only these factories.
 */
package ru.welreza.payments.base.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class MainFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object carrying only the action id.
         */
        fun gosposhlinaDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.gosposhlinaFragmentAction)

        fun autoFinesDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.autoFinesFragmentAction)

        fun uidTaxDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.uidTaxFragmentAction)

        fun historyDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.historyFragmentAction)
    }
}
