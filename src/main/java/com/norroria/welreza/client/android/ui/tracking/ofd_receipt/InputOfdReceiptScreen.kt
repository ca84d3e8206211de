/*
 * A fragment screen where the user enters receipt details for a barcode passed in its arguments.
 * Input fields, the masked receipt time and the buttons all feed consumers of
 * InputOfdReceiptScreenPm, and its states drive progress, errors and the continue button. Its
 * commands route to the success screen, show snackbars or open a PDF link. The barcode must be
 * read in onCreate before the presentation model is built, and the time watcher added during
 * binding is removed in onDestroyView.
 */
package com.norroria.welreza.client.android.ui.tracking.ofd_receipt

import android.os.Bundle
import android.text.SpannedString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentInputOfdReceiptBinding
import com.norroria.welreza.client.android.ui.base.LeafScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGone

class InputOfdReceiptScreen :
    LeafScreen<InputOfdReceiptScreenPm, FragmentInputOfdReceiptBinding>()
{
    private val analyticsId = R.string.ym_location_ofd_receipt_input

    override fun getAnalyticsId(): Int = analyticsId

    private lateinit var barcode: String

    private var textWatcher: TextWatcher? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentInputOfdReceiptBinding {
        return FragmentInputOfdReceiptBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the lateinit barcode is already set by the time
        // createPresentationModel reads it; otherwise that read would throw. A missing argument
        // fails fast with IllegalArgumentException, and newContract writes the same key.
        barcode = requireArguments().getString("ARG_BARCODE")
            ?: throw IllegalArgumentException("ARG_BARCODE must not be null")

        super.onCreate(savedInstanceState)

        requestInsetsUpdate()

        // The open-screen event is logged only on first creation, not when the fragment is
        // recreated with saved state.
        if (savedInstanceState == null) {
            presentationComponent.analyticsManager().logEvent(analyticsId, R.string.ym_target_self, R.string.ym_id_open_screen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
        }
        // Toolbar navigation goes through rulesAction, and the screen only navigates back when
        // rulesCommand fires.
        binding.toolbar.setNavigationOnClickListener { pm.rulesAction.consumer.accept(Unit) }
    }

    override fun createPresentationModel(): InputOfdReceiptScreenPm {
        return InputOfdReceiptScreenPm(barcode, presentationComponent.profileRepository())
    }

    override fun bindPresentationModel(pm: InputOfdReceiptScreenPm) {
        with(binding) {
            info.text = requireContext().getString(R.string.input_ofd_receipt, barcode)

            // Tapping the rules text sends pdfUrlAction, and the URL comes back through
            // pdfUrlCommand below.
            rulesOfCampaign.setClickableText(
                SpannedString(getText(R.string.promo_rules_of_campaign)),
                createClickableSpan(
                    { pm.pdfUrlAction.consumer.accept(Unit) },
                    requireContext().resources.getColorCompat(R.color.common_xenon)
                )
            )

            bindState(pm.progressState, { setProgressVisible(it) })

            bindInputControl(pm.firstInput, inputReceiptNumber)
            bindInputControl(pm.secondInput, inputKktNumber)
            bindInputControl(pm.thirdInput, inputTerminalId)
            bindInputControl(pm.fourthInput, inputFnNumber)

            inputReceiptTime.setMask("##.##.## ##:##", getString(R.string.enter_receipt_time))
            // Every change forwards the masked field text to dateText. The returned watcher is
            // kept so onDestroyView can detach it from the field.
            textWatcher = inputReceiptTime.addTextChangedListener(
                afterTextChanged = { pm.dateText.consumer.accept(inputReceiptTime.inputText) }
            )
            bindInputControl(pm.dateInput, inputReceiptTime)
            bindState(pm.dateInput.error, { updateReceiptTimeError(it) })
            // Losing focus sends dateEditAction. Any resulting message arrives through
            // dateInput.error and is rendered by updateReceiptTimeError.
            inputReceiptTime.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) pm.dateEditAction.consumer.accept(Unit)
            }

            // The keyboard Done action on the last field submits just like the continue button.
            // Returning true consumes that action, and false leaves other actions to default
            // handling.
            inputFnNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pm.submitAction.consumer.accept(Unit)
                    true
                }
                else false
            }

            bindState(pm.submitEnabled, { updateContinueButton(it) })

            bindObservable(continueButton.clicks()) {
                pm.submitAction.consumer.accept(Unit)
                presentationComponent.analyticsManager().logEvent(
                    analyticsId,
                    R.string.ym_target_ofd_receipt_get_promocode_button,
                    R.string.ym_id_tap
                )
            }

            // A coupon result and API error 3104 both replace the whole stack with the success
            // screen, passing true and false respectively. Errors 3103 and 3105 keep the user here
            // with a snackbar.
            bindCommand(pm.couponCommand) {
                router.replaceAll(SuccessOfdReceiptScreen.createContract(true))
            }
            bindCommand(pm.apiError3103Command) {
                Snackbar.make(requireView(), R.string.error_ofd_receipt_too_many_attempts, Snackbar.LENGTH_LONG).show()
            }
            bindCommand(pm.apiError3104Command) {
                router.replaceAll(SuccessOfdReceiptScreen.createContract(false))
            }
            bindCommand(pm.apiError3105Command) {
                Snackbar.make(requireView(), R.string.error_ofd_receipt_incorrect, Snackbar.LENGTH_LONG).show()
            }
            bindCommand(pm.pdfUrlCommand) { url ->
                val intent = IntentFactory.newOpenPdfLinkIntent(url)
                // The intent is checked for a handler first, so startActivity is never called when
                // nothing can open it. The rules tap is logged in both branches.
                if (AppUtils.canHandleIntent(requireContext(), intent)) {
                    startActivity(intent)
                }
                else {
                    ErrorDialog.showErrorMessageRes(requireActivity(), R.string.warning_no_app_to_open_pdf)
                }

                presentationComponent.analyticsManager().logEvent(
                    analyticsId,
                    R.string.ym_target_ofd_receipt_rules_button,
                    R.string.ym_id_tap
                )
            }
            bindCommand(pm.rulesCommand) {
                router.back()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the watcher stops the old listener from forwarding text to dateText once the
        // view is gone.
        binding.inputReceiptTime.removeTextChangedListener(textWatcher)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back presses go through the router rather than the activity's default handling.
        router.back()
    }

    private fun setProgressVisible(visible: Boolean) = with(binding) {
        progress.setVisibleOrGone(visible)
    }

    private fun updateContinueButton(enabled: Boolean) = with(binding) {
        // The data-filling success event is logged only when the button goes from disabled to
        // enabled. For example, the emissions false, true, true log one event, and false never
        // logs.
        if (enabled && enabled != continueButton.isEnabled) {
            presentationComponent.analyticsManager().logEvent(
                analyticsId,
                R.string.ym_target_ofd_receipt_data_filling,
                R.string.ym_id_success
            )
        }

        continueButton.isEnabled = enabled
    }

    /**
     * An empty string means no error, which clears the underline state and hides the label. Any
     * non-empty text shows both and logs an error event on each emission.
     */
    private fun updateReceiptTimeError(text: String) = with(binding) {
        inputReceiptTime.setUnderlineState(text.isNotEmpty())
        errorReceiptTime.isVisible = text.isNotEmpty()

        if (text.isNotEmpty()) {
            presentationComponent.analyticsManager().logEvent(
                analyticsId,
                R.string.ym_target_ofd_receipt_data_filling,
                R.string.ym_id_error
            )
        }
    }

    companion object {
        /**
         * The arguments use the same ARG_BARCODE key that onCreate requires.
         */
        fun newContract(barcode: String): ScreenContract {
            val args = Bundle().apply {
                putString("ARG_BARCODE", barcode)
            }
            return ScreenContract(InputOfdReceiptScreen::class.java, args)
        }
    }
}
