/*
 * Shows the outcome of a receipt submission from a success flag passed in the arguments. The flag
 * is read in onCreate and passed to the presentation model, whose flagState drives renderResult to
 * pick the title, description, icon and whether the rules link is shown. The continue button goes
 * through closeAction and closeCommand, back goes straight to finishWithResult, and both return
 * RESULT_OK or RESULT_CANCELED according to the flag. Tapping the rules asks the model for a PDF
 * address and opens it, or shows an error dialog when no app can handle it.
 */
package com.norroria.welreza.client.android.ui.tracking.ofd_receipt

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentSuccessessOfdReceiptBinding
import com.norroria.welreza.client.android.ui.base.LeafScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.UiUtils

class SuccessOfdReceiptScreen :
    LeafScreen<SuccessOfdReceiptScreenPm, FragmentSuccessessOfdReceiptBinding>() {

    /**
     * Stays false until onCreate reads the argument. The analytics id, the model's input and the
     * returned result all depend on it.
     */
    private var isSuccess: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSuccessessOfdReceiptBinding {
        return FragmentSuccessessOfdReceiptBinding.inflate(inflater, container, false)
    }

    override fun bindPresentationModel(pm: SuccessOfdReceiptScreenPm) {
        bindState(pm.flagState) { result ->
            renderResult(result)
        }

        bindObservable(binding.continueButton.clicks()) {
            pm.closeAction.consumer.accept(Unit)
        }

        bindCommand(pm.closeCommand) {
            finishWithResult()
        }

        bindObservable(binding.rules.clicks()) {
            pm.openDocumentAction.consumer.accept(Unit)
        }

        bindCommand(pm.openDocumentCommand) { pdfUrl ->
            val intent = IntentFactory.newOpenPdfLinkIntent(pdfUrl)
            // Checking first avoids the ActivityNotFoundException that startActivity throws when
            // no installed app handles the intent.
            if (AppUtils.canHandleIntent(requireContext(), intent)) {
                startActivity(intent)
            } else {
                ErrorDialog.showErrorMessageRes(
                    requireActivity(),
                    R.string.warning_no_app_to_open_pdf
                )
            }
        }
    }

    private fun renderResult(isSuccessfulFlag: Boolean) {
        // The local copy shadows the property, so every line below uses the same binding instance.
        val binding = binding
        // The done icon goes with success and the cancel icon with failure.
        val icon: Int
        if (isSuccessfulFlag) {
            binding.title.text = getString(R.string.ofd_receipt_title_success)
            binding.description.text = getString(R.string.ofd_receipt_description_success)
            icon = R.drawable.ic24_commerce_coupon_done
        } else {
            binding.title.text = getString(R.string.ofd_receipt_title_failure)
            binding.description.text = getString(R.string.ofd_receipt_description_failure)
            icon = R.drawable.ic24_commerce_coupon_cancel

        }

        UiUtils.setTopDrawable(binding.title, icon, R.color.grayscale_blanc)

        // The rules link shows only on success and is removed from layout otherwise.
        binding.rules.visibility = if (isSuccessfulFlag) View.VISIBLE else View.GONE

    }

    /**
     * The screen's analytics location follows the flag, so success and failure are logged under
     * different ids.
     */
    override fun getAnalyticsId(): Int {
        return if (isSuccess) R.string.ym_location_ofd_receipt_success
        else R.string.ym_location_ofd_receipt_failed
    }

    override fun createPresentationModel(): SuccessOfdReceiptScreenPm {
        return SuccessOfdReceiptScreenPm(isSuccess)
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate runs, so any base-class setup that reads isSuccess
        // sees the argument rather than false.
        isSuccess = requireArguments().getBoolean(ARG_IS_SUCCESS)
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
        // savedInstanceState is null only on first creation, so the open event is not logged again
        // after recreation, such as on rotation.
        if (savedInstanceState == null) {
            presentationComponent
                .analyticsManager()
                .logEvent(getAnalyticsId(), R.string.ym_target_self, R.string.ym_id_open_screen)
        }
    }

    /**
     * No data intent is returned, only the result code.
     */
    private fun finishWithResult() {
        router.finishWithResult(if (isSuccess) RESULT_OK else RESULT_CANCELED, null)
    }

    companion object {

        private const val ARG_IS_SUCCESS = "ARG_IS_SUCCESS"

        /**
         * Stores the flag under ARG_IS_SUCCESS, the key onCreate reads back.
         */
        fun createContract(isSuccess: Boolean): ScreenContract {
            val arguments = Bundle()
            arguments.putBoolean(ARG_IS_SUCCESS, isSuccess)
            return ScreenContract(SuccessOfdReceiptScreen::class.java, arguments)
        }
    }
}
