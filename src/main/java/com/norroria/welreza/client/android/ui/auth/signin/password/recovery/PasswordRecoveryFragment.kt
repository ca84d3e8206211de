/*
 * Screen that takes a recovery email or phone, forwards text changes and continue clicks to its
 * presenter, and shows error dialogs, a loading dialog and navigation. Dialogs and navigation are
 * only performed while the fragment is resumed. Otherwise the request is saved as a pendingAction
 * code, with any dialog text, and runPendingAction replays it in onResume. The host SignInActivity
 * is kept from onAttach to onDetach for toolbar and navigation calls. The presenter and injection
 * both come from SignInComponent.
 */
package com.norroria.welreza.client.android.ui.auth.signin.password.recovery

import android.content.Context
import android.view.View
import android.widget.EditText
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.b.c.a.f
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate
import com.norroria.welreza.client.android.base.view.delegate.ViewDelegate
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInComponent
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog
import com.norroria.welreza.client.android.util.ToastFactory
import icepick.State

class PasswordRecoveryFragment : BaseFragment(), PasswordRecoveryView {

    @BindView
    lateinit var mContinueButton: View

    @BindView
    lateinit var mEmailView: EditText

    @Arg
    lateinit var recoverInfoArg: String

    @State
    lateinit var mInsertedEmail: String

    /**
     * Codes: 0 nothing pending, 1 dialog, 2 phone navigation, 3 hide loading, 4 email navigation.
     * Only one is kept; a later dialog or navigation overwrites an earlier one.
     */
    private var pendingAction: Int = 0

    private var pendingTitle: String? = null

    private var pendingMessage: String? = null

    private var activity: SignInActivity? = null

    override fun injectDependencies() {
        super.injectDependencies()
        getComponent(SignInComponent::class.java).inject(this)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a SignInActivity.
        activity = context as SignInActivity
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun getScreenNameRes(): Int = R.string.ym_location_password_recovery

    override fun getLayoutRes(): Int = R.layout.fragment_password_recovery

    override fun createViewDelegate(): ViewDelegate<PasswordRecoveryView, PasswordRecoveryPresenter> {
        return MvpDelegateImpl(this)
    }

    override fun getMvpDelegate(): MvpDelegate<*, *> = createViewDelegate()

    override fun onResume() {
        super.onResume()
        runPendingAction()
    }

    override fun onStart() {
        super.onStart()
        activity?.getToolbar()?.setTitle(R.string.auth_password_recovery_title)
    }

    // Replays what was requested while the fragment was not resumed
    private fun runPendingAction() {
        // Each replay first hides the loading dialog, which now runs directly because the fragment
        // is resumed.
        when (pendingAction) {
            1 -> {
                hideLoading()
                showDialog(pendingTitle, pendingMessage)
                // Cleared so a later replay does not reuse old dialog text.
                pendingTitle = null
                pendingMessage = null
            }
            2 -> {
                hideLoading()
                // The phone originally passed is not saved, so the replay uses the current input
                // text instead.
                navigateToPhoneRecovery(getInput())
            }
            4 -> {
                hideLoading()
                navigateToEmailRecovery(getInput())
            }
            3 -> hideLoading()
        }
        // Reset after every replay, including unknown codes, so nothing runs twice.
        pendingAction = 0
    }

    private fun showDialog(title: String?, message: String?) {
        // Stored even when the dialog is shown at once; the next call overwrites them.
        pendingTitle = title
        pendingMessage = message
        if (isResumed) {
            ErrorDialog.show(getActivity(), title, message)
        } else {
            pendingAction = 1
        }
    }

    override fun showNetworkError() {
        showDialog(
            getString(R.string.error_title_could_not_recover_password),
            getString(R.string.error_message_please_check_network_and_retry_again)
        )
    }

    override fun showError(title: String, message: String) {
        showDialog(title, message)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        mContinueButton.isEnabled = enabled
    }

    override fun navigateToPhoneRecovery(phone: String) {
        if (isResumed) {
            activity?.openPhoneRecovery(phone)
        } else {
            pendingAction = 2
        }
    }

    override fun showWrongPhoneError() {
        showDialog(
            getString(R.string.error_title_could_not_recover_password),
            getString(R.string.error_message_phone_wrong)
        )

    }

    override fun showAttemptsLimitExceeded() {
        showDialog(
            getString(R.string.error_title_attempts_limit_exceeded),
            getString(R.string.error_message_please_try_later)
        )
    }

    override fun showErrorMessage(errorMessage: String) {
        showDialog(
            getString(R.string.error_title_could_not_recover_password),
            errorMessage
        )
    }

    override fun navigateToEmailRecovery(email: String) {
        if (isResumed) {
            activity?.openEmailRecovery(email)
        } else {
            pendingAction = 4
        }
    }

    override fun showUnknownError() {
        showDialog(
            getString(R.string.error_title_could_not_recover_password),
            getString(R.string.error_message_please_retry_later)
        )
    }

    override fun createPresenter(): f = getPresenter()

    override fun getInput(): String = mEmailView.text?.toString()?.trim() ?: ""

    override fun setInput(email: String) {
        mEmailView.setText(email)
    }

    override fun setInsertedEmail(email: String) {
        mInsertedEmail = email
    }

    override fun showLoading() {
        // Not deferred: if the fragment is not resumed, no loading dialog is shown.
        if (isResumed) {
            LoadingDialog.show(fragmentManager)
        }
    }

    override fun hideLoading() {
        if (isResumed) {
            LoadingDialog.hide(fragmentManager)
        } else {
            // Only set when nothing else is pending, because a pending dialog or navigation
            // already hides loading when replayed.
            if (pendingAction == 0) {
                pendingAction = 3
            }
        }
    }

    override fun showEmailInsertedMessage() {
        showToast(ToastFactory.create(context, R.string.clipboard_email_inserted))
    }

    override fun getInsertedEmail(): String? = if (::mInsertedEmail.isInitialized) mInsertedEmail else null

    override fun getRecoveryInfo(): String = recoverInfoArg

    @OnClick
    fun onClick() {
        (presenter() as PasswordRecoveryPresenter).onContinueClicked()
        // Tracked after the presenter has handled the click, with this screen's name as the
        // location.
        getAnalytics().trackEvent(getScreenNameRes(), R.string.ym_target_button_next, R.string.ym_id_tap)
    }

    @OnTextChanged
    fun onInputsChanged(text: CharSequence) {
        (presenter() as PasswordRecoveryPresenter).onInputChanged(text)
    }

    fun getPresenter(): PasswordRecoveryPresenter {
        return getComponent(SignInComponent::class.java).passwordRecoveryPresenter()
    }

    companion object {

        @JvmStatic
        fun newInstance(recoveryInfo: String): PasswordRecoveryFragment {
            // The builder comes from the @Arg annotation and sets recoverInfoArg from
            // recoveryInfo.
            return PasswordRecoveryFragmentBuilder(recoveryInfo).build()
        }

        fun getClassName(): String {
            return PasswordRecoveryFragment::class.java.name
        }
    }
}
