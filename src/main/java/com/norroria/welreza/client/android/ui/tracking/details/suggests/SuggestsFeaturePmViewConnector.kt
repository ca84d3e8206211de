/*
 * Binds a SuggestsFeaturePm to a fragment: pepInfoCommand shows a bottom sheet dialog and
 * pepConnectCommand starts PepActivity for a result. Both use the same request code.
 */
package com.norroria.welreza.client.android.ui.tracking.details.suggests

import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialogTemplate
import me.soldavio.rxpm.base.PmSupportFragment

class SuggestsFeaturePmViewConnector(
    private val suggestsFeaturePm: SuggestsFeaturePm,
    private val requestCode: Int
) {

    /**
     * Declared as a fragment extension, so it must be called in a scope where this connector is
     * the dispatch receiver.
     */
    fun PmSupportFragment<*>.bind() {
        with(suggestsFeaturePm) {
            bindCommand(pepInfoCommand) {
                BottomSheetDialog.newInstanceFromTemplate(
                    BottomSheetDialogTemplate.PEP_CONNECT_SUGGEST_DIALOG,
                    requestCode
                )
                    .show(childFragmentManager, BottomSheetDialog::class.java.name)
            }

            bindCommand(pepConnectCommand) {
                startActivityForResult(
                    PepActivity.createIntent(requireContext()),
                    requestCode
                )
            }
        }
    }

    /**
     * Only a matching request code is forwarded into pepConnectAction, and the result code and
     * data are not inspected.
     */
    fun handleActivityResult(requestCode: Int) {
        if (requestCode == this.requestCode) {
            suggestsFeaturePm.pepConnectAction.consumer.accept(Unit)
        }
    }
}
