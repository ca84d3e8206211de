/*
 * Continue handler for the sender address step: it stores the chosen address on the shared view
 * model, then opens the C2B transfer blank destination.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.senderaddress.AddressValue
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SenderAddressSave(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) : (AddressValue) -> Unit {
    fun saveSenderAddress(address: AddressValue) {
        vm.address = address
        // The address is assigned before navigating, so vm holds it when the next destination
        // composes.
        controller.navigate(Routes.C2B.TransferBlank.route)
    }

    override fun invoke(address: AddressValue) = saveSenderAddress(address)
}
