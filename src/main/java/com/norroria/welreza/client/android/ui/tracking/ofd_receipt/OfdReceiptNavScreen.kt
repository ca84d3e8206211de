/*
 * A host screen for the receipt flow. createContract puts the barcode into the arguments bundle,
 * and createContract on the instance reads it back to open InputOfdReceiptScreen as the first
 * screen. Its presentation model holds nothing, so binding does nothing.
 */
package com.norroria.welreza.client.android.ui.tracking.ofd_receipt

import android.os.Bundle
import com.norroria.welreza.client.android.ui.base.NavHostScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract

class OfdReceiptNavScreen : NavHostScreen<OfdReceiptNavScreenPM>() {

    override fun getAnalyticsId(): Int = 0

    override fun bindPresentationModel(pm: OfdReceiptNavScreenPM) {

    }

    override fun createPresentationModel(): OfdReceiptNavScreenPM {
        return OfdReceiptNavScreenPM()
    }

    override fun createContract(): ScreenContract {
        // The non-null assertion throws if the screen was opened without ARG_BARCODE, that is, not
        // through the companion createContract.
        val barcode = requireArguments().getString(ARG_BARCODE)!!

        return InputOfdReceiptScreen.newContract(barcode)
    }

    companion object {

        private const val ARG_BARCODE = "ARG_BARCODE"

        @JvmStatic
        fun createContract(barcode: String): ScreenContract {
            val arguments = Bundle()
            arguments.putString(ARG_BARCODE, barcode)
            return ScreenContract(OfdReceiptNavScreen::class.java, arguments)
        }
    }
}
