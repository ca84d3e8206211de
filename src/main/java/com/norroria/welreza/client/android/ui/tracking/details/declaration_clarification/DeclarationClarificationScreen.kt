/*
 * Shows the recipient fields of a declaration for one barcode, lets the user edit and confirm
 * them, and sends them through the presentation model, which owns all state. bindPresentationModel
 * connects each of the six recipient inputs (name, city, address, index, phone, email) to its
 * text, error, visibility, hint and color streams, and routes each input's icon tap to
 * fieldDetailsAction with that field's type. Commands coming back from the model open the
 * field-details bottom sheet, the error view, the instruction web page and the confirm dialog, or
 * finish the host activity with a result. The barcode arrives in the arguments bundle built by
 * newContract and is read once when the model is created.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenDeclarationClarificationBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DeclarationFieldDetailsBottomSheetDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.entities.ti.declarationclarification.DeclarationFieldType

/**
 * Argument key written by newContract and read in createPresentationModel; both must use this same
 * constant.
 */
private const val EXTRA_BARCODE = "EXTRA_BARCODE"

class DeclarationClarificationScreen : Screen<DeclarationClarificationPm, ScreenDeclarationClarificationBinding>(),
    DeclarationFieldDetailsBottomSheetDialog.DeclarationFieldDetailsBottomSheetDialogClickListener {

    override fun getAnalyticsId(): Int = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenDeclarationClarificationBinding.inflate(inflater)

    /**
     * requireArguments throws if the fragment has no arguments bundle, and requireNotNull throws
     * if the bundle lacks the barcode, so the screen must be opened through newContract or an
     * equivalent bundle. All other collaborators come from presentationComponent.
     */
    override fun createPresentationModel() = DeclarationClarificationPm(
        barcode = requireNotNull(requireArguments().getString(EXTRA_BARCODE)),
        declarationClarificationRepository = presentationComponent.declarationClarificationRepository(),
        clipboardHelper = presentationComponent.clipboardHelper(),
        networkStateManager = presentationComponent.networkStateManager(),
        analyticsManager = presentationComponent.analyticsManager(),
        stringProvider = presentationComponent.stringProvider(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower inputs and the
        // send button can still be scrolled into view. It is set on the host activity's window, so
        // it applies to the whole activity, and nothing is set if the fragment is not attached
        // yet.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun bindPresentationModel(pm: DeclarationClarificationPm) {
        // Toolbar back does not finish directly: it goes to backAction, and finishing happens only
        // when the model emits backCommand.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(pm, it) }
        // Taps only reach the model here; whether the button is enabled comes from
        // isConfirmedState and its progress from sendingState, both bound further down.
        binding.sendButton.clicks() passTo pm.sendButtonAction
        pm.nameInput.bindTo(binding.recipientNameInput.inputView)
        // An empty error string clears the error, because setRecipientNameError maps it to null;
        // the other five fields follow the same pattern.
        pm.nameInput.error bindTo { binding.setRecipientNameError(it) }
        // When the model reports false the whole input is hidden, so a declaration without this
        // field shows no empty row.
        pm.hasNameState.bindTo { binding.setRecipientNameVisible(it) }
        pm.nameHintState.bindTo { binding.setRecipientNameAssistiveText(it) }
        pm.nameColorState.bindTo { binding.setRecipientNameAssistiveTextColor(it) }
        binding.recipientNameInput.setOnIconClickListener { onRecipientNameIconClick(pm, it) }
        pm.cityInput.bindTo(binding.recipientCityInput.inputView)
        pm.cityInput.error bindTo { binding.setRecipientCityError(it) }
        pm.hasCityState.bindTo { binding.setRecipientCityVisible(it) }
        pm.cityHintState.bindTo { binding.setRecipientCityAssistiveText(it) }
        pm.cityColorState.bindTo { binding.setRecipientCityAssistiveTextColor(it) }
        binding.recipientCityInput.setOnIconClickListener { onRecipientCityClick(pm, it) }
        pm.addressInput.bindTo(binding.recipientAddressInput.inputView)
        pm.addressInput.error bindTo { binding.setRecipientAddressError(it) }
        pm.hasAddressState.bindTo { binding.setRecipientAddressVisible(it) }
        pm.addressHintState.bindTo { binding.setRecipientAddressAssistiveText(it) }
        pm.addressColorState.bindTo { binding.setRecipientAddressAssistiveTextColor(it) }
        binding.recipientAddressInput.setOnIconClickListener { onRecipientAddressClick(pm, it) }
        pm.indexInput.bindTo(binding.recipientIndexInput.inputView)
        pm.indexInput.error bindTo { binding.setRecipientIndexError(it) }
        pm.hasIndexState.bindTo { binding.setRecipientIndexVisible(it) }
        pm.indexHintState.bindTo { binding.setRecipientIndexAssistiveText(it) }
        pm.indexColorState.bindTo { binding.setRecipientIndexAssistiveTextColor(it) }
        binding.recipientIndexInput.setOnIconClickListener { onRecipientIndexClick(pm, it) }

        // The input type is set before binding, so the phone keypad is used from the first focus.
        binding.recipientPhoneInput.inputView.inputType = InputType.TYPE_CLASS_PHONE
        pm.phoneInput.bindTo(binding.recipientPhoneInput.inputView)
        pm.phoneInput.error bindTo { binding.setRecipientPhoneError(it) }
        pm.hasPhoneState.bindTo { binding.setRecipientPhoneVisible(it) }
        pm.phoneHintState.bindTo { binding.setRecipientPhoneAssistiveText(it) }
        pm.phoneColorState.bindTo { binding.setRecipientPhoneAssistiveTextColor(it) }
        binding.recipientPhoneInput.setOnIconClickListener { onRecipientPhoneClick(pm, it) }

        // The email variation has to be combined with the text class, because a variation flag
        // alone selects no keyboard class.
        binding.recipientEmailInput.inputView.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        pm.emailInput.bindTo(binding.recipientEmailInput.inputView)
        pm.emailInput.error bindTo { binding.setRecipientEmailError(it) }
        pm.hasEmailState.bindTo { binding.setRecipientEmailVisible(it) }
        pm.emailHintState.bindTo { binding.setRecipientEmailAssistiveText(it) }
        pm.emailColorState.bindTo { binding.setRecipientEmailAssistiveTextColor(it) }
        binding.recipientEmailInput.setOnIconClickListener { onRecipientEmailClick(pm, it) }

        // The checkbox binding runs both ways: the model receives the user's ticks and can also
        // set the checked state itself.
        pm.confirmCheck.bindTo(binding.agreementCheckbox.checkedView)
        // The form is shown only while hasFieldsState is true; loading and errors use
        // progressContainer and emptyView instead.
        pm.hasFieldsState bindTo { binding.setScrollViewVisible(it) }
        pm.loadingState.bindTo { binding.setProgressVisible(it) }
        // Sending is gated in two steps: canSubmitState enables the agreement checkbox, and
        // isConfirmedState enables the send button.
        pm.canSubmitState.bindTo { binding.setConfirmCheckEnabled(it) }
        pm.isConfirmedState.bindTo { binding.setSendButtonEnabled(it) }
        pm.sendingState.bindTo { binding.setSendButtonActive(it) }

        // The model's dialog control asks this screen to build the dialog, and the user's answer
        // returns through the control's sendResult calls in createConfirmDialog.
        pm.dialog bindTo { _, control -> createConfirmDialog(control) }

        // The sheet's tag is its class name, and commentCopiedCommand looks the sheet up by that same tag.
        // Both places must use the same tag.
        pm.fieldDetailsCommand bindTo {
            // This screen implements the sheet's click listener, so the sheet's copy and confirm
            // taps arrive in onCommentCopied and onDetailsConfirmed below.
            DeclarationFieldDetailsBottomSheetDialog
                .newInstance(it.title, it.comment)
                .show(childFragmentManager, DeclarationFieldDetailsBottomSheetDialog::class.java.name)
        }
        pm.commentCopiedCommand bindTo {
            // If the sheet has already been closed the lookup finds nothing, and the as? cast with
            // the ?. call turns the command into a no-op instead of a crash.
            val dialog = childFragmentManager.findFragmentByTag(
                DeclarationFieldDetailsBottomSheetDialog::class.java.name
            ) as? DeclarationFieldDetailsBottomSheetDialog
            dialog?.showCopySuccessSnackbar()
        }
        pm.errorCommand bindTo {
            // The error view is reused for every error: each command fills in its icon, title and
            // subtitle again and replaces the refresh listener.
            binding.emptyView.isVisible = true
            binding.emptyView.setIconResource(it.iconResId)
            binding.emptyView.setTitle(it.title)
            binding.emptyView.setSubtitle(it.subtitle)
            binding.emptyView.setActionText(R.string.action_refresh)
            // The view is hidden before the retry is sent, so a repeated failure shows it again
            // through a new errorCommand.
            binding.emptyView.setOnActionClickListener {
                binding.emptyView.isVisible = false
                pm.retryLoadAction.consumer.accept(Unit)
            }
        }
        pm.openInstructionCommand bindTo {
            // Starts WebViewActivity with the value carried by openInstructionCommand and an empty
            // title argument.
            startActivity(WebViewActivity.createIntent(requireContext(), "", it))
        }
        pm.backCommand bindTo {
            activity?.apply {
                // RESULT_CANCELED tells the opening screen that nothing was sent; if the fragment
                // is detached, activity is null and nothing happens.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        pm.sendSuccessCommand bindTo {
            activity?.apply {
                // RESULT_OK lets the opening screen react to a completed send, for example by
                // reloading what it shows.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Each icon handler sends only its field's DeclarationFieldType; the model answers with
     * fieldDetailsCommand, which opens the bottom sheet with that field's title and comment.
     */
    private fun onRecipientNameIconClick(pm: DeclarationClarificationPm, view: View) {
        pm.fieldDetailsAction.consumer.accept(DeclarationFieldType.RECIPIENT_NAME)
    }

    /**
     * Shared by the toolbar navigation click; the view argument is not needed to decide anything.
     */
    private fun onNavigationClick(pm: DeclarationClarificationPm, view: View) {
        pm.backAction.consumer.accept(Unit)
    }

    private fun onRecipientCityClick(pm: DeclarationClarificationPm, view: View) {
        pm.fieldDetailsAction.consumer.accept(DeclarationFieldType.RECIPIENT_CITY)
    }

    private fun onRecipientAddressClick(pm: DeclarationClarificationPm, view: View) {
        pm.fieldDetailsAction.consumer.accept(DeclarationFieldType.RECIPIENT_ADDRESS)
    }

    private fun onRecipientIndexClick(pm: DeclarationClarificationPm, view: View) {
        pm.fieldDetailsAction.consumer.accept(DeclarationFieldType.RECIPIENT_INDEX)
    }

    private fun onRecipientPhoneClick(pm: DeclarationClarificationPm, view: View) {
        pm.fieldDetailsAction.consumer.accept(DeclarationFieldType.RECIPIENT_PHONE)
    }

    private fun onRecipientEmailClick(pm: DeclarationClarificationPm, view: View) {
        pm.fieldDetailsAction.consumer.accept(DeclarationFieldType.RECIPIENT_EMAIL)
    }

    /**
     * The model sends a color resource id, not a color value; it is resolved into a ColorStateList
     * using the input's own context, so themed colors follow that view.
     */
    private fun ScreenDeclarationClarificationBinding.setRecipientNameAssistiveTextColor(color: Int) {
        with(recipientNameInput) {
            setAssistiveTextColor(ContextCompat.getColorStateList(context, color))
        }
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientCityAssistiveTextColor(color: Int) {
        with(recipientCityInput) {
            setAssistiveTextColor(ContextCompat.getColorStateList(context, color))
        }
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientAddressAssistiveTextColor(color: Int) {
        with(recipientAddressInput) {
            setAssistiveTextColor(ContextCompat.getColorStateList(context, color))
        }
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientIndexAssistiveTextColor(color: Int) {
        with(recipientIndexInput) {
            setAssistiveTextColor(ContextCompat.getColorStateList(context, color))
        }
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientPhoneAssistiveTextColor(color: Int) {
        with(recipientPhoneInput) {
            setAssistiveTextColor(ContextCompat.getColorStateList(context, color))
        }
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientEmailAssistiveTextColor(color: Int) {
        with(recipientEmailInput) {
            setAssistiveTextColor(ContextCompat.getColorStateList(context, color))
        }
    }

    /**
     * The hint string from the model is passed through unchanged and shown below the input.
     */
    private fun ScreenDeclarationClarificationBinding.setRecipientNameAssistiveText(text: String) {
        recipientNameInput.setAssistiveText(text)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientCityAssistiveText(text: String) {
        recipientCityInput.setAssistiveText(text)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientAddressAssistiveText(text: String) {
        recipientAddressInput.setAssistiveText(text)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientIndexAssistiveText(text: String) {
        recipientIndexInput.setAssistiveText(text)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientPhoneAssistiveText(text: String) {
        recipientPhoneInput.setAssistiveText(text)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientEmailAssistiveText(text: String) {
        recipientEmailInput.setAssistiveText(text)
    }

    /**
     * These visibility setters take a field's has-state, so true shows the input and false hides
     * it.
     */
    private fun ScreenDeclarationClarificationBinding.setRecipientNameVisible(hasName: Boolean) {
        recipientNameInput.isVisible = hasName
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientCityVisible(hasCity: Boolean) {
        recipientCityInput.isVisible = hasCity
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientAddressVisible(hasAddress: Boolean) {
        recipientAddressInput.isVisible = hasAddress
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientIndexVisible(hasIndex: Boolean) {
        recipientIndexInput.isVisible = hasIndex
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientPhoneVisible(hasPhone: Boolean) {
        recipientPhoneInput.isVisible = hasPhone
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientEmailVisible(hasEmail: Boolean) {
        recipientEmailInput.isVisible = hasEmail
    }

    /**
     * nullIfEmpty maps an empty string to null so the input removes its error state: "Required"
     * shows an error, while "" clears it.
     */
    private fun ScreenDeclarationClarificationBinding.setRecipientNameError(errorText: String) {
        recipientNameInput.setErrorText(errorText.nullIfEmpty)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientCityError(errorText: String) {
        recipientCityInput.setErrorText(errorText.nullIfEmpty)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientAddressError(errorText: String) {
        recipientAddressInput.setErrorText(errorText.nullIfEmpty)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientIndexError(errorText: String) {
        recipientIndexInput.setErrorText(errorText.nullIfEmpty)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientPhoneError(errorText: String) {
        recipientPhoneInput.setErrorText(errorText.nullIfEmpty)
    }

    private fun ScreenDeclarationClarificationBinding.setRecipientEmailError(errorText: String) {
        recipientEmailInput.setErrorText(errorText.nullIfEmpty)
    }

    /**
     * scrollView holds the whole form, so hiding it hides every input, the checkbox and the send
     * button.
     */
    private fun ScreenDeclarationClarificationBinding.setScrollViewVisible(hasFields: Boolean) {
        scrollView.isVisible = hasFields
    }

    /**
     * progressContainer is shown while loadingState is true and is independent of the form's
     * visibility.
     */
    private fun ScreenDeclarationClarificationBinding.setProgressVisible(loading: Boolean) {
        progressContainer.isVisible = loading
    }

    /**
     * A disabled checkbox keeps its current checked state; it only stops the user from changing
     * it.
     */
    private fun ScreenDeclarationClarificationBinding.setConfirmCheckEnabled(canSubmit: Boolean) {
        agreementCheckbox.isEnabled = canSubmit
    }

    /**
     * The send button is enabled from the confirmation state, not from whether the inputs are
     * valid.
     */
    private fun ScreenDeclarationClarificationBinding.setSendButtonEnabled(confirmed: Boolean) {
        sendButton.isEnabled = confirmed
    }

    /**
     * The second argument of setProgress is passed as false in every call.
     */
    private fun ScreenDeclarationClarificationBinding.setSendButtonActive(sending: Boolean) {
        sendButton.setProgress(sending, false)
    }

    /**
     * Every way of closing reports a result to the control: the positive button sends true, while
     * the negative button, back-cancel and dismissal send false. This lets the model's pending
     * dialog request finish on each path.
     */
    private fun createConfirmDialog(pm: DialogControl<Unit, Boolean>): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.declaration_clarification_dialog_title)
            .setMessage(R.string.declaration_clarification_dialog_message)
            .setPositiveButton(R.string.declaration_clarification_dialog_positive_button_text) { _, _ ->
                pm.sendResult(true)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                pm.sendResult(false)
            }
            .setOnCancelListener {
                pm.sendResult(false)
            }
            .setOnDismissListener {
                pm.sendResult(false)
            }
            .create()
    }

    /**
     * Called by the bottom sheet with the comment text; the model copies it, and its
     * commentCopiedCommand is handled above by showing the sheet's snackbar.
     */
    override fun onCommentCopied(copyComment: String) {
        pm.copyCommentAction.consumer.accept(copyComment)
    }

    /**
     * Called when the sheet's confirm button is tapped; the instruction page opens only once the
     * model emits openInstructionCommand.
     */
    override fun onDetailsConfirmed() {
        pm.showInstructionAction.consumer.accept(Unit)
    }

    companion object {
        /**
         * Builds the only shown launch contract for this screen, putting the barcode under
         * EXTRA_BARCODE where createPresentationModel expects it.
         */
        fun newContract(barcode: String): ScreenContract {
            val bundle = Bundle()
            bundle.putString(EXTRA_BARCODE, barcode)
            return ScreenContract(DeclarationClarificationScreen::class.java, bundle)
        }
    }
}
