/*
 * Builds argument-free NavDirections for the zagsEsiaFragmentAction action, which the recipient
 * view model posts when the proceed button is pressed.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

class ZagsRecipientFragmentDirections {

    companion object {
        fun toZagsEsiaFragmentAction(): NavDirections = ActionOnlyNavDirections(R.id.zagsEsiaFragmentAction)
    }
}
