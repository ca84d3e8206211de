/*
 * Checks that the two new password entries match, then starts a password change with the reset
 * token and phone and sends the outcome to the view. The presenter is registered on the EventBus
 * between attachView and detachView, so sign-in navigation events reach it only in that window.
 * progressCheck holds the subscription of the latest request, so a repeated call while a request
 * is running does not start another. One shared callback turns completion, success and each error
 * kind into a view call.
 */
package com.norroria.welreza.client.android.ui.auth.signin.password.change

import com.norroria.welreza.client.android.base.presenter.BasePresenter
import com.norroria.welreza.client.android.ui.auth.signin.router.SignInRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.auth.ChangePasswordByPhoneAndLogin
import ru.welreza.android.domain.usecase.auth.ChangePasswordByPhoneAndLogin.Callback
import ru.welreza.android.domain.usecase.base.EmptySubscription
import ru.welreza.android.domain.usecase.base.UseCaseSubscription
import ru.welreza.android.domain.usecase.common.SchedulerProvider

class NewPasswordPresenter internal constructor(
    private val mChangePasswordByPhoneAndLogin: ChangePasswordByPhoneAndLogin,
    private val mEventBus: EventBus,
    checkApiVersion: SchedulerProvider
) : BasePresenter<NewPasswordView>(checkApiVersion) {

    /**
     * Replaced by the subscription of each request started in changePassword and queried before
     * starting the next one.
     */
    private var progressCheck: UseCaseSubscription = EmptySubscription()

    override fun attachView(view: NewPasswordView, flags: Int) {
        mEventBus.register(this)
    }

    override fun detachView() {
        mEventBus.unregister(this)
    }

    @Subscribe
    fun onEvent(event: SignInRouter.NavigateToSignInEvent) {
        dispatch { view -> view.navigateToSignIn() }
    }

    fun changePassword(
        newPassword: String,
        newPasswordAgain: String,
        resetToken: String,
        phone: String
    ) {
        dispatch { view ->
            if (newPassword.compareTo(newPasswordAgain) != 0) {
                view.showPasswordsMismatch()
                return@dispatch
            }
            view.showProgress()
            run {
                // A request that is still running is not started again
                if (progressCheck.isInProgress()) {
                    return@dispatch
                }
            }
            // Only newPassword goes into Params; the repeated entry is used just for the check
            // above.
            progressCheck = mChangePasswordByPhoneAndLogin.prepare(ChangePasswordByPhoneAndLogin.Params(newPassword, resetToken, phone))
                .execute(changeCallback)
        }
    }

    /**
     * The same callback object serves every request started by this presenter.
     */
    private val changeCallback = object : Callback {

        override fun onStart() {
        }

        override fun onComplete() {
            // Progress shown in changePassword is hidden here.
            dispatch { obj -> obj.hideProgress() }
        }

        override fun onError(reason: Callback.Error) {
            dispatch { view ->
                when (reason) {
                    is Callback.Error.NetworkError -> view.showNetworkError()
                    is Callback.Error.WrongPhone -> view.showWrongPhoneError()
                    is Callback.Error.AttemptsLimitExceeded -> view.showAttemptsLimitExceeded()
                    is Callback.Error.InvalidToken -> view.showInvalidTokenError()
                    is Callback.Error.UserInfoReceived -> {
                        val userInfo = reason.userInfo
                        // This error kind carries user info; when it is present it is handled like
                        // success, and a null value falls back to the unknown error.
                        userInfo?.let { view.onPasswordChanged(it) } ?: view.showUnknownError()
                    }
                    is Callback.Error.ErrorMessage -> view.showErrorMessage(reason.message)
                    is Callback.Error.TitledError -> view.showError(reason.title, reason.message)
                    else -> view.showUnknownError()
                }
            }
        }

        override fun onSuccess(userInfo: UserInfo?) {
            // A null result counts as an unknown error rather than a changed password.
            dispatch { view -> userInfo?.let { view.onPasswordChanged(it) } ?: view.showUnknownError() }
        }
    }
}
