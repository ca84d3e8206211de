/*
 * Runs a dialog in which the user types the SMS code sent to a phone number, and returns the
 * outcome to a caller. The phone, confirm id, code length and confirm type come from the arguments
 * bundle that newInstance builds, and are read lazily on first use. Code edits go to the
 * presenter, and presentation-model commands drive the resend timer, toasts and closing. Calls
 * that arrive while the dialog is not resumed are held in pendingActions and replayed in onResume.
 * A result reaches either a target fragment or a plain Callbacks object, both chosen by
 * showFragment.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.viewbinding.autoClearedBinding
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog
import com.norroria.welreza.client.android.databinding.FragmentSmsConfrimationBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressFragment
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.ToastFactory

class ConfirmPhoneFragment :
    BaseMvpDialog<ConfirmPhonePm, ConfirmPhoneView, ConfirmPhonePresenter>(),
    ConfirmPhoneView {

    /**
     * Receives a reset token when the code was confirmed, or null when resetState closes the flow
     * without one.
     */
    interface Callbacks {
        fun onCodeConfirmed(resetToken: String?, phone: String)
    }

    private val phone: String by lazy { readPhone() }
    private val confirmId: String by lazy { readConfirmId() }
    private val smsLength: Int by lazy { readSmsLength() }
    private val confirmType: Int by lazy { readConfirmType() }

    private var callbacks: Callbacks? = null

    // Actions deferred until the fragment is resumed, replayed in ascending order
    private val pendingActions: TreeSet<Int> = TreeSet()
    private var pendingResetToken: String? = null
    private var pendingTitle: String? = null
    private var pendingMessage: String? = null

    /**
     * Binds to the nsv_root view inside the fragment's content rather than to the root view
     * itself.
     */
    private val binding: FragmentSmsConfrimationBinding by autoClearedBinding {
        FragmentSmsConfrimationBinding.bind(it.findViewById(R.id.nsv_root))
    }

    fun getAnalyticsId(): Int = R.string.ym_location_confirm_phone

    override fun getContentLayoutRes(): Int = R.layout.fragment_sms_confrimation

    override fun createPresenter(): ConfirmPhonePresenter {
        return resolveDependency(ConfirmPhoneComponent::class.java).getPresenter()
    }

    override fun bindPm(pm: ConfirmPhonePm) {
        bindInputControl(pm.codeInput, binding.confirmCode)
        bindCommand(pm.prefillCommand, ::handleResend)
        bindCommand(pm.confirmedCommand, ::closeWithResult)
        bindCommand(pm.errorCommand, ::showToastMessage)
    }

    private val mCodeTextChangedWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) = submitCode()
    }
    private val resendRunnable = Runnable { requestResend() }

    /**
     * Exposes the confirm type; createPm passes the same value to the model as resendCount.
     */
    override val pendingRequests: Int
        get() = confirmType

    override fun showResult(length: Int) {
        binding.confirmCode.setMCodeLength(length)
    }

    /**
     * A null count shows the resend button. Otherwise the timer text shows the count through a
     * plural resource and a refresh is posted one second later. For example, a count of 5 shows
     * the timer text and schedules requestResend in 1000 ms.
     */
    override fun setResendCount(count: Int?) {
        val displayedChild = binding.run {
            if (count == null) {
                smsSwitcher.indexOfChild(sendCodeAgainButton)
            } else {
                smsSwitcher.indexOfChild(sendCodeAgainTimerText)
                    .also {
                        sendCodeAgainTimerText.text =
                            resources.getQuantityString(R.plurals.will_resend_sms, count, count)
                        scheduleResend()
                    }
            }
        }

        binding.smsSwitcher.displayedChild = displayedChild
    }

    override fun clearCodeInput() {
        binding.focusEater.requestFocus()
    }

    override fun cancel() {
        dismiss()
    }

    /**
     * The text is written into the code field at once. When the dialog is not resumed, a confirm
     * is queued so that onResume submits whatever the field then holds.
     */
    override fun showErrorText(text: String) {
        binding.confirmCode.setText(text)
        if (!isResumed) {
            pendingActions.apply {
                add(ACTION_CONFIRM)
            }
        }
    }

    /**
     * Passes an empty message, so showMessage adds no suffix and only the title is shown.
     */
    override fun showErrorRes(resId: Int) = showMessage(getString(resId), "")

    fun showMessage(title: String, message: String) {
        // A space and the message are appended only when the message is non-empty: "Error" plus
        // "retry" gives "Error retry", while "Error" plus "" gives "Error".
        val text = title.plus(if (message.isNotEmpty()) " $message" else "")
        if (isResumed) {
            showToast(ToastFactory.createShortToastText(context, text))
        } else {
            // Only the latest title and message are kept, so a second call while paused replaces
            // the first.
            pendingActions.apply {
                add(ACTION_TOAST)
            }
            pendingTitle = title
            pendingMessage = message
        }
    }

    private fun handleResend(unit: Unit) {
        presenter.onResendRequested()
    }

    /**
     * Delivers a null token through resetState before dismissing, so listeners hear about the
     * close even though no token is passed.
     */
    private fun closeWithResult(unit: Unit) {
        resetState()
        dismiss()
    }

    override fun showResendLimit() {
        AppUtils.hideKeyboard(activity)
        showToast(ToastFactory.createShortToast(context, R.string.user_registration_invalid_code_text))
    }

    private fun showToastMessage(it: String) {
        AppUtils.hideKeyboard(activity)
        showToast(ToastFactory.createShortToastText(context, it))
    }

    private fun submitCode() {
        // A null text stops the submit. The current length setting of the field goes along with
        // the code.
        val code = binding.confirmCode.text?.toString() ?: return
        presenter.onCodeEntered(code, binding.confirmCode.mCodeLength, phone)
    }

    /**
     * When resumed, both the target fragment and the plain callbacks are notified if both are set.
     * Otherwise the token is stored and a result action is queued for replay.
     */
    fun onResetTokenReceived(resetToken: String) {
        if (isResumed) {
            AppUtils.hideKeyboard(activity)
            (targetFragment as? Callbacks)?.onCodeConfirmed(resetToken, phone)
            callbacks?.onCodeConfirmed(resetToken, phone)
        } else {
            pendingResetToken = resetToken
            pendingActions.apply {
                add(ACTION_RESULT)
            }
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Notifies both the presenter and the model's resend action for one click.
     */
    private fun onRetryClicked(view: View) {
        presenter.resendCode(phone)
        presentationModel.resendCodeAction.consumer.accept(Unit)
    }

    override fun setLoading(loading: Boolean) {
        // While paused, a show request removes any queued hide and a hide removes any queued show.
        // Only the last requested progress state is replayed.
        if (loading) {
            if (isResumed) {
                ProgressFragment.showProgress(fragmentManager)
            } else {
                pendingActions.apply {
                    remove(ACTION_HIDE_PROGRESS)
                    add(ACTION_SHOW_PROGRESS)
                }
            }
        } else {
            if (isResumed) {
                ProgressFragment.dismissProgress(fragmentManager)
            } else {
                pendingActions.apply {
                    remove(ACTION_SHOW_PROGRESS)
                    add(ACTION_HIDE_PROGRESS)
                }
            }
        }
    }

    /**
     * Clears the plain callbacks, which are held only in this field and not in the arguments, so
     * they must be set again after the fragment is attached again.
     */
    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // The watcher is removed here and added again in onResume. Edits made while paused do not
        // submit, and resuming does not stack duplicate watchers.
        binding.confirmCode.removeTextChangedListener(mCodeTextChangedWatcherAdapter)
    }

    override fun onResume() {
        super.onResume()
        binding.confirmCode.addTextChangedListener(mCodeTextChangedWatcherAdapter)
        // Replays queued calls in ascending constant order. A queued result with no stored token
        // falls back to resetState, which reports a null token.
        for (action in pendingActions) {
            when (action) {
                ACTION_RESULT -> {
                    val token = pendingResetToken
                    if (token != null) {
                        onResetTokenReceived(token)
                    } else {
                        resetState()
                    }
                }
                ACTION_CONFIRM -> {
                    submitCode()
                }
                ACTION_SHOW_PROGRESS -> setLoading(true)
                ACTION_HIDE_PROGRESS -> setLoading(false)
                ACTION_TOAST -> {
                    // The toast is replayed only when both parts were stored. The pair is cleared
                    // either way.
                    if (pendingTitle != null && pendingMessage != null) {
                        showMessage(pendingTitle!!, pendingMessage!!)
                    }
                    pendingTitle = null
                    pendingMessage = null
                }
            }
        }
        // Empties the queue after replay so the same actions do not run again on the next resume.
        pendingActions.clear()
    }

    override fun onStart() {
        super.onStart()
        // Posts a refresh with no delay each time the dialog starts. onStop removes any pending
        // post, so the runnable never fires while stopped.
        scheduleResend(0)
    }

    override fun onStop() {
        AppUtils.removeCallbacks(resendRunnable)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneNumber.text = resources.getString(R.string.user_registration_sms_confirm_title, PhoneFormatter.formatNonBreaking(phone))
        showResult(smsLength)
        dialog?.setCanceledOnTouchOutside(false)
        binding.closeDialog.setOnClickListener(::onCancelClicked)
        // The screen-open action fires only on first creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            presentationModel.screenOpenAction.consumer.accept(Unit)
        }
        binding.sendCodeAgainButton.setOnClickListener(::onRetryClicked)
    }

    override fun createPm(): ConfirmPhonePm {
        val component = getPresentationComponent(requireActivity().application)
        return ConfirmPhonePm(
            phone = phone,
            confirmId = confirmId,
            codeLength = smsLength,
            resendCount = confirmType,
            profileRepository = component.profileRepository(),
            analyticsManager = component.analyticsManager(),
            stringProvider = component.stringProvider()
        )
    }

    override fun hideSoftKeyboard() {
        showToast(ToastFactory.createShortToast(context, R.string.phone_code_sent))
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    private fun scheduleResend(delay: Long = RESEND_DELAY_MS) = AppUtils.postDelayed(resendRunnable, delay)

    private fun requestResend() {
        presenter.refreshResendCount()
    }

    override fun resetState() {
        if (isResumed) {
            AppUtils.hideKeyboard(activity)
            (targetFragment as? Callbacks)?.onCodeConfirmed(null, phone)
            callbacks?.onCodeConfirmed(null, phone)
        } else {
            pendingResetToken = null
            pendingActions.apply {
                add(ACTION_RESULT)
            }
        }
    }

    private fun readConfirmId(): String {
        // Bundle.getString with a default also returns the default when null was stored, so a null
        // confirmId from newInstance reads back as the default.
        return requireArguments().getString(CONFIRM_ID_KEY, "")
    }

    private fun readConfirmType(): Int {
        return requireArguments().getInt(CONFIRM_TYPE_KEY, 0)
    }

    private fun readSmsLength(): Int {
        return requireArguments().getInt(SMS_LENGTH_KEY, 0)
    }

    /**
     * Throws if the phone argument is missing, so callers must create this fragment through
     * newInstance or showFragment.
     */
    private fun readPhone() = requireArguments().getString(PHONE_KEY)!!

    companion object {
        val fragmentTag: String = ConfirmPhoneFragment::class.java.name

        private const val PHONE_KEY = "phone"
        private const val CONFIRM_ID_KEY = "confirmId"
        private const val SMS_LENGTH_KEY = "smsLength"
        private const val CONFIRM_TYPE_KEY = "confirmType"

        /**
         * Delay before the next resend-count refresh while the timer text is shown.
         */
        private val RESEND_DELAY_MS: Long = TimeUnit.SECONDS.toMillis(1)

        private const val ACTION_RESULT = 0
        private const val ACTION_SHOW_PROGRESS = 1
        private const val ACTION_HIDE_PROGRESS = 2
        private const val ACTION_TOAST = 3
        private const val ACTION_CONFIRM = 4

        fun showFragment(
            phone: String,
            confirmId: String?,
            smsLength: Int,
            confirmType: Int,
            fragmentManager: FragmentManager,
            callbacks: Callbacks? = null
        ) {
            // Logs a warning whenever callbacks is not a Fragment, including when it is null.
            val callbacksTargetFragment = callbacks is Fragment
            if (!callbacksTargetFragment) {
                Logger.warn { "Use Fragment as the Callbacks object" }
            }
            val confFragment =
                fragmentManager.findFragmentByTag(fragmentTag)
            // Reuses an existing dialog found under fragmentTag and only updates where its result
            // goes, so repeated calls do not stack dialogs.
            if (confFragment == null) {
                newInstance(phone, confirmId, smsLength, confirmType).run {
                    if (callbacksTargetFragment) {
                        // A Fragment receives results as the target, with the phone's hash code as
                        // the request code. Any other object is stored through setCallbacks.
                        setTargetFragment(callbacks as Fragment, phone.hashCode())
                    } else if (callbacks != null) {
                        setCallbacks(callbacks)
                    }
                    show(fragmentManager, fragmentTag)
                }
            } else {
                if (callbacksTargetFragment) {
                    (confFragment).setTargetFragment(callbacks as Fragment, phone.hashCode())
                } else if (callbacks != null) {
                    (confFragment as ConfirmPhoneFragment).setCallbacks(callbacks)
                }
            }
        }

        fun newInstance(phone: String, confirmId: String?, smsLength: Int, type: Int): ConfirmPhoneFragment {
            return ConfirmPhoneFragment().apply {
                arguments = bundleOf(
                    PHONE_KEY to phone, CONFIRM_ID_KEY to confirmId,
                    SMS_LENGTH_KEY to smsLength, CONFIRM_TYPE_KEY to type
                )
            }
        }
    }
}
