/*
 * Marks the sender as verified in the shared flow and records the sender id and phone. It then
 * opens sender info with email and phone in the path and pops back to transfer info.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SenderInfoAsSenderNavigation(
    private val flowVm: PaymentFlowVM,
    private val navController: NavHostController
) :
    (String, Long, String) -> Unit {
    override
    fun invoke(
        email: String,
        senderId: Long,
        mobilePhone: String
    ) = navigateToSenderInfoAsSender(email, senderId, mobilePhone)

    private fun navigateToSenderInfoAsSender(email: String, senderId: Long, mobilePhone: String) {
        flowVm.isSenderVerified = true
        flowVm.senderId = senderId
        flowVm.senderPhone = mobilePhone
        // The email reaches the next screen only through the route path, not through the view
        // model.
        navController.navigate(
            Routes.C2B.SenderInfo.buildPath(email, mobilePhone),
            ConfigureNavOptionsAsSender
        )
    }
}
