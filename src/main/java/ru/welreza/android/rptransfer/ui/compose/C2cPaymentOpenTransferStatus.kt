/*
 * Callback that turns a transfer id and warning text into navigation to the C2C transfer status
 * route.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class C2cPaymentOpenTransferStatus(
    private val controller: NavHostController
) : Function2<Long, String?, Unit> {
    override operator fun invoke(
        transferId: Long,
        warningText: String?
    ) {
        onTransferStatusReceived(
            transferId = transferId,
            warningText = warningText
        )
    }

    private fun onTransferStatusReceived(
        transferId: Long,
        warningText: String?
    ) {
        // Navigation happens only when warningText is non-null. The id goes into the path as its
        // decimal string, so 42 becomes "42".
        warningText?.let {
            controller.navigate(Routes.C2C.TransferStatus.buildPath(transferId.toString(), it))
        }
    }
}
