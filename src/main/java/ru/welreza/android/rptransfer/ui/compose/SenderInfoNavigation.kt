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
        p1: String,
        p2: Long,
        p3: String
    ) = navigateToSenderInfo(p1, p2, p3)

    private fun navigateToSenderInfo(email: String, senderId: Long, mobilePhone: String) {
        // Marks the sender unverified; SenderInfoAsSenderNavigation differs only in setting true
        // here.
        flowVm.isSenderVerified = false
        flowVm.senderId = senderId
        flowVm.senderPhone = mobilePhone
        // Everything above TransferInfo is popped, keeping TransferInfo, before SenderInfo is
        // pushed.
        navController.navigate(
            Routes.C2B.SenderInfo.buildPath(email, mobilePhone),
            ConfigureNavOptions
        )
    }
}
