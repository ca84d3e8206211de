/*
 * Stores the sender's email and phone on the shared PaymentFlowVM and picks the next C2C screen
 * from the verification flag.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class C2cSenderInfoSubmittedHandler(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) : Function2<String, String, Unit> {
    override operator fun invoke(email: String, phone: String) {
        onSenderContactsSubmitted(email, phone)
    }

    private fun onSenderContactsSubmitted(email: String, phone: String) {
        vm.senderEmail = email
        vm.senderPhone = phone
        // C2cSenderAddressSetHandler sets isSenderVerified to true. While the flag is false the
        // user goes to the sender address route, and once it is true they go straight to recipient
        // info.
        if (vm.isSenderVerified) {
            controller.navigate(route = Routes.C2C.RecipientInfo.route)
        } else {
            controller.navigate(route = Routes.C2C.SenderAddress.route)
        }
    }
}
