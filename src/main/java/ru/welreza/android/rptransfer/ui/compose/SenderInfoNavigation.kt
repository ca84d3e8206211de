/*
 * Handles an unverified sender: it clears the verified flag, stores the sender id and phone in the
 * flow, and opens sender info with email and phone in the path.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SenderInfoNavigation(
    private val flowVm: PaymentFlowVM,
    private val navController: NavHostController
) :
    (String, Long, String) -> Unit {

    override
    fun invoke(
        email: String,
        senderId: Long,
        mobilePhone: String
    ) = navigateToSenderInfo(email, senderId, mobilePhone)

    private fun navigateToSenderInfo(email: String, senderId: Long, mobilePhone: String) {
        // The flag is written as false every time, so a true value left by the verified-sender
        // path is overwritten.
        flowVm.isSenderVerified = false
        flowVm.senderId = senderId
        flowVm.senderPhone = mobilePhone
        navController.navigate(
            Routes.C2B.SenderInfo.buildPath(email, mobilePhone),
            ConfigureNavOptions
        )
    }
}
