/*
 * Lets the user enter a new password twice and sends both entries, together with the reset token
 * and phone from the fragment arguments, to the presenter. The presenter reports back through the
 * view methods. Errors and completed changes are recorded in pendingAction along with the error
 * fields or userInfo, and handlePendingAction carries them out and resets the code to 0. An error
 * that arrives while the fragment is not resumed waits until the next onResume. The host activity
 * must implement Callbacks: it receives the user info and the sign-in navigation, supplies the
 * toolbar, and holds the back handler from onStart to onStop.
 */
package com.norroria.welreza.client.android.ui.auth.signin.password.change

import android.content.Context
import android.support.annotation.StringRes
import butterknife.OnClick
import butterknife.OnTextChanged
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment
import com.norroria.welreza.client.android.base.view.delegate.ViewDelegate
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl
import com.norroria.welreza.client.android.base.view.activity.BaseViewCallbacks
import com.norroria.welreza.client.android.ui.auth.signin.SignInComponent
import com.norroria.welreza.client.android.ui.auth.signin.router.SignInRouter
import com.norroria.welreza.client.android.ui.shared.ToolbarHost
import com.norroria.welreza.client.android.ui.shared.BackHandler
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog
import kotlinx.android.synthetic.main.fragment_change_reset_password.*
import ru.welreza.android.util.KeyboardUtils
import ru.welreza.android.domain.model.ud.UserInfo

class NewPasswordFragment : BaseFragment<NewPasswordPresenter, NewPasswordView, NewPasswordFragment.Callbacks>(), NewPasswordView {

    companion object {
        private val fragmentClassName = NewPasswordFragment::class.java.name

        fun fragmentTag(): String = fragmentClassName

        fun newInstance(resetToken: String, phone: String): NewPasswordFragment {
            return NewPasswordFragmentBuilder.newNewPasswordFragment(phone, resetToken)
        }
    }

    /**
     * Filled from the fragment arguments; both values are sent unchanged with every changePassword
     * call.
     */
    @Arg lateinit var mResetToken: String
    @Arg lateinit var mPhone: String

    // 0: nothing pending, 1: show error, 2: deliver user info, 3: open sign in
    private var pendingAction = 0
    /**
     * These hold the latest error so a deferred dialog can be shown later; a newer error
     * overwrites an older one that has not been shown.
     */
    private var errorMessage: String? = null
    private var errorTitle: String? = null

    private var callbacks: Callbacks? = null

    /**
     * Set by onPasswordChanged and read when action 2 runs.
     */
    private var userInfo: UserInfo? = null

    override fun getPresenter(): NewPasswordPresenter = getComponent(SignInComponent::class.java).changePasswordPresenter()

    override fun getTitleRes(): Int = R.string.ym_location_recovery_change_password

    override fun getLayoutRes(): Int = R.layout.fragment_change_reset_password

    override fun createViewDelegate(): ViewDelegate<NewPasswordView, NewPasswordPresenter> = MvpDelegateImpl<NewPasswordView, NewPasswordPresenter>(this)

    /**
     * Never intercepts back; on a back press it only hides the keyboard and returns false.
     */
    private val backHandler = object : BackHandler {
        override fun shouldInterceptBack(): Boolean = false

        override fun handleBackPressed(): Boolean {
            KeyboardUtils.hideKeyboard(activity)
            return false
        }
    }

    /**
     * Attaching to a context that does not implement Callbacks throws ClassCastException naming
     * the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) {
            callbacks = context
        } else {
            throw ClassCastException("Attached context must implement ${Callbacks::class.java}")
        }
    }

    override fun onDetach() {
        // Cleared so that any later action reaching callbacks?. does nothing instead of calling a
        // detached host.
        callbacks = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSessionRestored() {
        // Setting 3 replaces any error still pending, and the action runs at once without checking
        // isResumed.
        pendingAction = 3
        handlePendingAction()
    }

    override fun onResume() {
        super.onResume()
        // Replays whatever was deferred while the fragment was paused; code 0 does nothing.
        handlePendingAction()
    }

    override fun onStart() {
        super.onStart()
        setToolbarTitle(R.string.auth_change_password_title)
        // Registered only while started; onStop removes it again.
        callbacks?.registerBackHandler(backHandler)
    }

    override fun onStop() {
        callbacks?.unregisterBackHandler(backHandler)
        super.onStop()
    }

    override fun getMvpDelegate(): MvpDelegate = createViewDelegate()

    override fun showNetworkError() {
        errorMessage = getString(R.string.error_message_please_check_network_and_retry_again)
        errorTitle = getString(R.string.error_title_could_not_change_password)
        showErrorOrDefer()
    }

    override fun showRetryLaterError() {
        errorMessage = getString(R.string.error_message_please_retry_later)
        errorTitle = getString(R.string.error_title_could_not_change_password)
        showErrorOrDefer()
    }

    override fun showAttemptsLimitError() {
        errorMessage = getString(R.string.error_message_please_retry_later)
        errorTitle = getString(R.string.error_title_attempts_limit_exceeded)
        showErrorOrDefer()
    }

    override fun showResetExpiredError() {
        errorMessage = getString(R.string.error_message_please_retry)
        errorTitle = getString(R.string.error_title_password_reset_time_expired)
        showErrorOrDefer()
    }

    override fun showError(description: String) {
        errorMessage = description
        errorTitle = getString(R.string.error_title_could_not_change_password)
        showErrorOrDefer()
    }

    override fun showErrorWithTitle(title: String, message: String) {
        errorMessage = message
        errorTitle = title
        showErrorOrDefer()
    }

    /**
     * For example, a network error that arrives while paused sets pendingAction to 1, and the next
     * onResume shows the dialog and hides the loading dialog.
     */
    private fun showErrorOrDefer() {
        if (isResumed) {
            ErrorDialog.show(activity, errorTitle, errorMessage)
        } else {
            pendingAction = 1
        }
    }

    override fun showLoginErrorMessage() {
        SignInRouter.showLoginError(activity, getString(R.string.recovery_password_success_login_error))
    }

    override fun showLoading() {
        // Show and hide are skipped when not resumed; actions 1 and 2 call hideLoading again once
        // they run.
        if (isResumed) {
            LoadingDialog.show(fragmentManager)
        }
    }

    override fun hideLoading() {
        if (isResumed) {
            LoadingDialog.dismiss(fragmentManager)
        }
    }

    override fun showPasswordProgress() {
        cpi_password_again.setLoading(true)
    }

    override fun onPasswordChanged(userInfo: UserInfo) {
        this.userInfo = userInfo
        // handlePendingAction runs right away and does not check isResumed, so the user info goes
        // to the host at once and pendingAction is 0 again when this returns.
        pendingAction = 2
        handlePendingAction()
    }

    private fun handlePendingAction() {
        when (pendingAction) {
            1 -> {
                ErrorDialog.show(activity, errorTitle, errorMessage)
                hideLoading()
            }
            2 -> {
                userInfo?.let { callbacks?.onUserInfo(it) }
                hideLoading()
            }
            3 -> {
                callbacks?.openSignIn()
            }
        }
        // Resetting after every branch means each deferred action runs at most once.
        pendingAction = 0
    }

    @OnClick(R.id.button_password_change)
    fun onClick() {
        analytics().trackTap(getTitleRes(),
                R.string.ym_target_button_alter_password,
                R.string.ym_id_tap)
        val newPassword = cpi_password.text.toString()
        val newPasswordAgain = cpi_password_again.text.toString()
        // No matching or validation happens here; both raw strings go to the presenter with the
        // token and phone.
        presenter.changePassword(newPassword, newPasswordAgain, mResetToken, mPhone)
    }

    @OnTextChanged(R.id.cpi_password, R.id.cpi_password_again)
    fun onInputTextChanged() {
        val changePasswordButton = button_password_change
        // The button is enabled only when both fields are non-empty; for example, if one is filled
        // and the other is empty, it stays disabled.
        changePasswordButton.isEnabled = !cpi_password.text.isEmpty() &&
                !cpi_password_again.text.isEmpty()
    }

    private fun setToolbarTitle(@StringRes titleResId: Int) {
        // Does nothing while the fragment is not attached.
        callbacks?.getToolbar()?.setTitle(titleResId)
    }

    /**
     * Contract the host activity must implement, checked in onAttach.
     */
    interface Callbacks : BaseViewCallbacks, ToolbarHost {

        fun onUserInfo(userInfo: UserInfo)

        fun openSignIn()
    }
}
