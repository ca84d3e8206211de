/*
 * Shows a dialog saying that sign-up was interrupted, with cancel and continue buttons. The
 * companion showDialog stores the phone and email as fragment arguments, onViewBindingCreated
 * copies them into signUpPhone and signUpMail, and the continue button passes them on in a
 * SignUpProcessInterruptedEvent. The lateinit fields are set only when the view binding is
 * created.
 */
package com.norroria.welreza.client.android.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogNew
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogNew.DialogButtonInfo
import com.norroria.welreza.client.android.databinding.DialogSignUpProcessInterruptedBinding
import fragments.FragmentTags

class SignUpProcessInterruptedDialog : BaseDialogNew<DialogSignUpProcessInterruptedBinding>() {

    private var title: String? = null

    /**
     * Both button infos are built lazily on first request, and the continue lambda reads
     * signUpPhone and signUpMail only at click time.
     */
    private val negativeButtonData by lazy { DialogButtonInfo(R.string.cancel) }

    private val positiveButtonData by lazy {
        // The listener is looked up as target fragment, then parent fragment, then activity; the
        // first that implements the interface receives the event, and if none does, no event is
        // sent.
        DialogButtonInfo(R.string.continue_text) { _, _ ->
            ((targetFragment as? SignUpProcessInterruptedDialogListener)
                ?: (parentFragment as? SignUpProcessInterruptedDialogListener)
                ?: (activity as? SignUpProcessInterruptedDialogListener))
                ?.onSignUpProcessInterrupted(
                    SignUpProcessInterruptedEvent(
                        signUpPhone = signUpPhone,
                        signUpEmail = signUpMail
                    )
                )
        }
    }

    lateinit var signUpPhone: String
    lateinit var signUpMail: String

    override fun getTitle(): String? = title

    override fun getNegativeButtonInfo(): DialogButtonInfo {
        return negativeButtonData
    }

    override fun getPositiveButtonInfo(): DialogButtonInfo {
        return positiveButtonData
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogSignUpProcessInterruptedBinding =
        DialogSignUpProcessInterruptedBinding.inflate(layoutInflater)

    override fun onViewBindingCreated(binding: DialogSignUpProcessInterruptedBinding, savedInstanceState: Bundle?) {
        // check throws IllegalStateException when a key is missing; a key stored with a null value
        // passes here but fails at the !! below with a NullPointerException.
        check(requireArguments().containsKey(ARG_SIGN_UP_PHONE)) { "Required argument $ARG_SIGN_UP_PHONE does not exists" }
        check(requireArguments().containsKey(ARG_SIGN_UP_EMAIL)) { "Required argument $ARG_SIGN_UP_EMAIL does not exists" }
        signUpPhone = requireArguments().getString(ARG_SIGN_UP_PHONE)!!
        signUpMail = requireArguments().getString(ARG_SIGN_UP_EMAIL)!!

        binding.message.text = requireContext().resources.getString(R.string.error_message_sign_up_procedure_interrupted)
    }

    /**
     * If any fragment is registered under the shared FragmentTags.DIALOG_TAG, the top back stack
     * entry is popped before this dialog is shown under the given tag.
     */
    fun showDialog(fm: FragmentManager, tag: String?) {
        if (fm.findFragmentByTag(FragmentTags.DIALOG_TAG) != null) {
            fm.popBackStack()
        }
        show(fm, tag)
    }

    companion object {

        private const val ARG_SIGN_UP_PHONE = "ARG_SIGN_UP_PHONE"
        private const val ARG_SIGN_UP_EMAIL = "ARG_SIGN_UP_EMAIL"

        private val TAG: String = SignUpProcessInterruptedDialog::class.java.name

        fun showDialog(
            fragmentManager: FragmentManager,
            signUpPhone: String,
            signUpEmail: String
        ) {
            // An instance already added under TAG is left showing as is. Its arguments keep the
            // phone and email it was first created with.
            var dialog = fragmentManager.findFragmentByTag(TAG) as? SignUpProcessInterruptedDialog
            if (dialog?.isAdded == true) return
            // A found instance that is not added is reused as is, so the phone and email passed to
            // this call are ignored for it; only a new instance receives them.
            if (dialog == null) {
                dialog = SignUpProcessInterruptedDialog()
                val args = Bundle()
                args.putString(ARG_SIGN_UP_PHONE, signUpPhone)
                args.putString(ARG_SIGN_UP_EMAIL, signUpEmail)
                dialog.arguments = args
            }
            dialog.showDialog(fragmentManager, TAG)
        }
    }

    interface SignUpProcessInterruptedDialogListener {
        fun onSignUpProcessInterrupted(event: SignUpProcessInterruptedEvent)
    }

    data class SignUpProcessInterruptedEvent(
        val signUpPhone: String,
        val signUpEmail: String
    )
}
