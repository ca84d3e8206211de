/*
 * Handles submission of the recipient name fields in the C2C flow. It writes them onto the shared
 * PaymentFlowVM, then opens the additional recipient route.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class C2cRecipientNameChangedHandler(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) : Function4<String, String, String, Boolean, Unit> {
    override operator fun invoke(lastName: String, firstName: String, surname: String, hasSurname: Boolean) {
        onRecipientInfoSubmitted(
            lastName = lastName,
            firstName = firstName,
            surname = surname,
            hasSurname = hasSurname
        )
    }

    private fun onRecipientInfoSubmitted(
        lastName: String,
        firstName: String,
        surname: String,
        hasSurname: Boolean
    ) {
        // The surname is stored as given whatever hasSurname is, and the flag goes into its own
        // field.
        vm.recipLastName = lastName
        vm.recipFirstName = firstName
        vm.recipSurname = surname
        vm.hasSurname = hasSurname

        // The writes come first, so the additional screen's handler adds to an already filled view
        // model.
        controller.navigate(Routes.C2C.RecipientInfoAdditional.route)
    }
}
