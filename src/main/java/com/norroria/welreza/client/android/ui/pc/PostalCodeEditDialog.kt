/*
 * A dialog that edits the name of a postal code view model passed in through its arguments and
 * reports the edited model back. showDialog looks in the target fragment's parent fragment manager
 * for a dialog under the class-name tag, and creates one with the model and show reason as
 * arguments only if none is found. When the view is created, the arguments are checked and read,
 * and the stored name fills the input field. Pressing OK writes the input text into the model and
 * sends a PostalCodeUpdatedEvent to a listener found among the target fragment, parent fragment or
 * activity.
 */
package com.norroria.welreza.client.android.ui.pc

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogNew
import com.norroria.welreza.client.android.databinding.DialogFragmentPostalCodeEditBinding
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModel

class PostalCodeEditDialog : BaseDialogNew<DialogFragmentPostalCodeEditBinding>() {

    /**
     * Set only in onViewBindingCreated; the OK handler reads it, so pressing OK before the view
     * was created would throw UninitializedPropertyAccessException.
     */
    lateinit var postalCodeViewModel: PostalCodeViewModel

    /**
     * Used as the dialog title through getTitle; lazy because Fragment resources need an attached
     * context.
     */
    private val saveButtonLabel by lazy {
        resources.getString(R.string.action_save)
    }

    private val cancelButtonInfo: DialogButtonInfo by lazy {
        DialogButtonInfo(R.string.cancel)
    }

    private val okButtonInfo: DialogButtonInfo by lazy {
        // The model is changed in place, so the event carries the same instance that now holds the
        // new name.
        DialogButtonInfo(R.string.ok, { dialog, which ->
            postalCodeViewModel.name = getBinding().cpiName.text.toString()
            // Target fragment wins over parent fragment, which wins over activity; if none
            // implements the interface, the name is still written to the model but no event is
            // sent.
            val listener = if (targetFragment is CodeUpdatedEventListener) targetFragment as CodeUpdatedEventListener
                else if (parentFragment is CodeUpdatedEventListener) parentFragment as CodeUpdatedEventListener
                else if (activity is CodeUpdatedEventListener) activity as CodeUpdatedEventListener
                else null

            listener?.onPostalCodeUpdated(PostalCodeUpdatedEvent(postalCodeViewModel, showReason))
        })
    }

    /**
     * Holds CREATE only until the argument is read in onViewBindingCreated, which replaces it.
     */
    private var showReason: ShowReason = ShowReason.CREATE

    override fun getTitle(): String? = saveButtonLabel

    override fun getPositiveButtonInfo(): DialogButtonInfo = okButtonInfo

    override fun getNegativeButtonInfo(): DialogButtonInfo = cancelButtonInfo

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogFragmentPostalCodeEditBinding =
        DialogFragmentPostalCodeEditBinding.inflate(layoutInflater)

    override fun onViewBindingCreated(
        binding: DialogFragmentPostalCodeEditBinding,
        savedInstanceState: Bundle?
    ) {
        // check throws IllegalStateException with this message when a key is missing;
        // requireArguments itself throws if no arguments bundle was set.
        check(requireArguments().containsKey(ARG_POSTAL_CODE_VM)) {
            "Required argument $ARG_POSTAL_CODE_VM does not exists"
        }
        check(requireArguments().containsKey(ARG_SHOW_REASON)) {
            "Required argument $ARG_SHOW_REASON does not exists"
        }

        // This must be read before setText below, which shows the stored name in the input.
        postalCodeViewModel = requireArguments().getParcelable(ARG_POSTAL_CODE_VM)!!
        showReason = requireArguments().getSerializable(ARG_SHOW_REASON) as ShowReason
        getBinding().cpiName.setText(postalCodeViewModel.name)
    }

    companion object {

        /**
         * The fully qualified class name, used by showDialog both to find an existing dialog and
         * to show a new one.
         */
        val fragmentTag: String
            get() = tag

        private val tag = PostalCodeEditDialog::class.java.name

        private const val ARG_POSTAL_CODE_VM = "ARG_POSTAL_CODE_VM"
        private const val ARG_SHOW_REASON = "ARG_SHOW_REASON"

        enum class ShowReason {
            CREATE, UPDATE
        }

        @JvmStatic
        fun show(fragment: Fragment, model: PostalCodeViewModel, reason: ShowReason) {

            return showDialog(fragment, model, reason)
        }

        fun showDialog(targetFragment: Fragment, postalCodeViewModel: PostalCodeViewModel, showReason: ShowReason) {
            val fragmentManager = targetFragment.parentFragmentManager
            // An existing dialog found here is reused as it is: its arguments are not replaced, so
            // the model and reason passed to this call are not put into it.
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            var dialog = fragment as? PostalCodeEditDialog

            if (dialog == null) {
                dialog = PostalCodeEditDialog()
                val args = Bundle()
                args.putParcelable(ARG_POSTAL_CODE_VM, postalCodeViewModel)
                args.putSerializable(ARG_SHOW_REASON, showReason)

                dialog.arguments = args
            }

            dialog.showWithTarget(fragmentManager, fragmentTag, targetFragment)
        }
    }

    /**
     * Pairs the edited model with CREATE or UPDATE so the listener can tell which case the dialog
     * was opened for.
     */
    data class PostalCodeUpdatedEvent (
        val postalCodeViewModel: PostalCodeViewModel,
        val showReason: ShowReason
    )

    interface CodeUpdatedEventListener {

        fun onPostalCodeUpdated(event: PostalCodeUpdatedEvent)
    }
}
