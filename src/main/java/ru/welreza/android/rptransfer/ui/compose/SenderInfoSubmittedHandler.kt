/*
 * Takes submitted sender details and stores the sender id and phone on the shared payment flow
 * view model, with verification reset. It logs the id under the TRANSFER tag, then navigates to
 * the sender info path built from email and phone.
 */
package ru.welreza.android.rptransfer.ui.compose

import android.util.Log

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal const val TRANSFER = "TRANSFER"

internal class SenderInfoSubmittedHandler(
    private val paymentFlowVM: PaymentFlowVM,
    private val controller: NavHostController,
) : (String, Long, String) -> Unit {
    override fun invoke(email: String, senderId: Long, mobilePhone: String) {
        // Cleared on each submit, so new details always start out unverified.
        paymentFlowVM.isSenderVerified = false
        paymentFlowVM.senderId = senderId
        paymentFlowVM.senderPhone = mobilePhone
        Log.d(TRANSFER, "senderId = $senderId")

        // NavigateToTransferInfo pops everything above the transfer info route first when that
        // route is on the stack, so repeated submits replace the sender info screen instead of
        // stacking copies.
        controller.navigate(
            Routes.C2C.SenderInfo.buildPath(email, mobilePhone),
            NavigateToTransferInfo,
        )
    }
}
