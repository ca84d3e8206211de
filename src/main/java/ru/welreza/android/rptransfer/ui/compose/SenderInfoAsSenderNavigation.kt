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
        p1: String,
        p2: Long,
        p3: String
    ) = navigateToSenderInfoAsSender(p1, p2, p3)

    private fun navigateToSenderInfoAsSender(email: String, senderId: Long, mobilePhone: String) {
        // Same as SenderInfoNavigation except the sender is marked verified; all flowVm fields are
        // set before navigating, so SenderInfo opens with them in place.
        flowVm.isSenderVerified = true
        flowVm.senderId = senderId
        flowVm.senderPhone = mobilePhone
        navController.navigate(
            Routes.C2B.SenderInfo.buildPath(email, mobilePhone),
            ConfigureNavOptionsAsSender
        )
    }
}
