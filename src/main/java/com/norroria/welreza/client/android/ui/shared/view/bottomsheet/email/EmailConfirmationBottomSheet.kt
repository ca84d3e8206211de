/*
 * A bottom sheet that asks for an email address, checks it against Android's email pattern, and
 * passes it to a listener. The companion's binding extensions do the work: setUpListeners wires
 * the button and the keyboard action to validation. validateEmail switches the description line
 * between its normal and error text. It also records which one is shown in the fragment's State.
 * On submit, a valid address goes to the first EmailEnterListener found, and the dialog closes.
 * State is written to the saved bundle and read back when the dialog is rebuilt.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.email

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DialogPaymentPromoEmailBinding
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.BaseBottomSheetDialogFragment

import java.io.Serializable

class EmailConfirmationBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(defaultEmail: String?): EmailConfirmationBottomSheet {
            return EmailConfirmationBottomSheet().apply {
                // The default is kept in instanceState, not in fragment arguments, so it survives
                // recreation only through the bundle written in onSaveInstanceState.
                instanceState.defaultEmail = defaultEmail
            }
        }

        private fun DialogPaymentPromoEmailBinding.isEmailBlank(): Boolean {
            // A null Editable counts as blank.
            return etEmail.text?.isBlank() ?: true
        }

        private fun DialogPaymentPromoEmailBinding.isEmailValid(): Boolean {
            val email = etEmail.text?.toString()
            return !isEmailBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        private fun DialogPaymentPromoEmailBinding.setUpListeners(
            fragment: EmailConfirmationBottomSheet,
            dialog: Dialog
        ) {
            bReady.setOnClickListener { onSubmitClicked(fragment, dialog, it) }
            etEmail.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event, fragment)
            }
        }

        private fun DialogPaymentPromoEmailBinding.onSubmitClicked(
            fragment: EmailConfirmationBottomSheet,
            dialog: Dialog,
            submitButton: View
        ) {
            // Validation runs before the check, so an invalid address shows the error text even if
            // no listener is found.
            validateEmail(fragment)

            if (isEmailValid()) {
                // The lookup order is target fragment, then parent fragment, then activity; the
                // first one that implements the interface receives the email.
                val callback = (fragment.targetFragment as? EmailEnterListener)
                    ?: (fragment.parentFragment as? EmailEnterListener)
                    ?: (fragment.activity as? EmailEnterListener)

                // If nothing implements the listener, the email is dropped and the dialog stays
                // open.
                callback?.let {
                    it.onEmailEntered(etEmail.text.toString())
                    dialog.dismiss()
                }
            }
        }

        private fun DialogPaymentPromoEmailBinding.onEditorAction(
            v: TextView?,
            actionId: Int,
            event: KeyEvent?,
            fragment: EmailConfirmationBottomSheet
        ): Boolean {
            validateEmail(fragment)
            // Returning false leaves the action unhandled, so the keyboard's default behaviour
            // still runs after validation.
            return false
        }

        private fun DialogPaymentPromoEmailBinding.showNormalState(fragment: EmailConfirmationBottomSheet) {
            tvDescriptionEmailPromoPay.run {
                setText(R.string.description_email_promo_pay)
                setTextColor(ContextCompat.getColor(context, R.color.grayscale_light))
            }
            // The flag mirrors the shown text so the same state can be restored after recreation.
            fragment.instanceState.isError = false
        }

        private fun DialogPaymentPromoEmailBinding.showErrorState(fragment: EmailConfirmationBottomSheet) {
            tvDescriptionEmailPromoPay.run {
                setText(R.string.wrong_email_format)
                setTextColor(ContextCompat.getColor(context, R.color.common_cabernet))
            }
            fragment.instanceState.isError = true
        }

        private fun DialogPaymentPromoEmailBinding.validateEmail(fragment: EmailConfirmationBottomSheet) {
            if (isEmailValid()) showNormalState(fragment) else showErrorState(fragment)
        }

        interface EmailEnterListener {
            fun onEmailEntered(email: String)
        }

        data class State(
            var defaultEmail: String? = null,
            var isError: Boolean = false
        ) : Serializable
    }

    /**
     * This is replaced wholesale by the saved copy in onCreateDialog, if there is one.
     */
    private var instanceState: State = State()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restoring comes before the view is built so the restored flags decide the first display;
        // the key matches the one used in onSaveInstanceState.
        savedInstanceState?.getSerializable(State::class.java.name)
            ?.let { it as? State }
            ?.let { instanceState = it }

        return super.onCreateDialog(savedInstanceState).apply dialog@{
            val binding = DialogPaymentPromoEmailBinding.inflate(layoutInflater).apply {
                setContentView(wrapContentView(root))
                setUpListeners(this@EmailConfirmationBottomSheet, this@dialog)
                // The default fills only an empty field and is then cleared, so it is applied at
                // most once per State.
                if (isEmailBlank() && instanceState.defaultEmail != null) {
                    etEmail.setText(instanceState.defaultEmail)
                    instanceState.defaultEmail = null
                }
                // This reapplies the error look that was saved before recreation.
                if (instanceState.isError) showErrorState(this@EmailConfirmationBottomSheet)
                else showNormalState(this@EmailConfirmationBottomSheet)

                etEmail.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Non-blank typing clears the error without revalidating; blank text
                        // leaves the current state, and the error comes back only on submit or the
                        // editor action.
                        if (!s.isNullOrBlank()) {
                            showNormalState(this@EmailConfirmationBottomSheet)
                        }
                    }

                })
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Because instanceState is a mutable object, the bundle holds whatever it contains at this
        // moment.
        outState.putSerializable(State::class.java.name, instanceState)
        super.onSaveInstanceState(outState)
    }

}
