/*
 * Handles a chosen sender address: it stores the address in the shared payment flow view model and
 * moves on to the recipient info route.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.senderaddress.AddressValue
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class AddressSelectedAction(
    private val flowVm: PaymentFlowVM,
    private val navController: NavHostController
) : (AddressValue) -> Unit {

    override fun invoke(address: AddressValue) =
        onAddressSelected(address)

    private fun onAddressSelected(address: AddressValue) {
        // The address is stored before navigating, so the next screen already finds it in the
        // flow.
        flowVm.address = address
        navController.navigate(Routes.C2C.RecipientInfo.route)
    }
}
