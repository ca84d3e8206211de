/*
 * Success handler for the payment step; it navigates to the C2B transfer status destination for
 * the given transfer id.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class PaymentOpenTransferStatus(
    private val controller: NavHostController,
) : (Long, String?) -> Unit {
    fun openTransferStatus(id: Long, label: String?) {
        // The id goes into the path as text, so 42 becomes buildPath("42").
        controller.navigate(Routes.C2B.TransferStatus.buildPath(id.toString()))
    }

    override fun invoke(id: Long, label: String?) = openTransferStatus(id, label)
}
