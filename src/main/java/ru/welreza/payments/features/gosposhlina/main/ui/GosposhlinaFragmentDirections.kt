/*
 * Returns the zagsRegionFragmentAction destination as NavDirections with no arguments; the private
 * constructor leaves only the companion factory usable.
 */
package ru.welreza.payments.features.gosposhlina.main.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class GosposhlinaFragmentDirections private constructor() {
    companion object {
        fun zagsRegionAction(): NavDirections = ActionOnlyNavDirections(R.id.zagsRegionFragmentAction)
    }
}
