/*
 * Builds the navigation action, with no arguments, that the region screen fires to open the
 * payment screen.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class ZagsRegionFragmentDirections {
    companion object {
        /**
         * The action id alone chooses the destination, and the directions carry an empty argument
         * bundle.
         */
        fun toZagsPaymentFragment(): NavDirections = ActionOnlyNavDirections(R.id.zagsPaymentFragmentAction)
    }
}
