/*
 * Handles the ESIA loading screen's address-set outcome. It marks the sender verified on the
 * shared PaymentFlowVM, records the sender id and phone, and returns to the sender info route with
 * email and phone in the path.
 */
package ru.welreza.android.rptransfer.ui.compose

import android.util.Log
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class C2cSenderAddressSetHandler(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) : Function3<String, Long, String, Unit> {
    override operator fun invoke(email: String, senderId: Long, mobilePhone: String) {
        onSenderInfoSubmitted(email, senderId, mobilePhone)
    }

    private fun onSenderInfoSubmitted(email: String, senderId: Long, mobilePhone: String) {
        // Setting this flag lets C2cSenderInfoSubmittedHandler go straight to recipient info
        // instead of the sender address route.
        vm.isSenderVerified = true
        vm.senderId = senderId
        vm.senderPhone = mobilePhone
        Log.d("TRANSFER", "senderId = " + senderId)
        controller.navigate(
            route = Routes.C2C.SenderInfo.buildPath(email, mobilePhone),
            builder = NavigateToTransferInfoAlt
        )
    }
}
