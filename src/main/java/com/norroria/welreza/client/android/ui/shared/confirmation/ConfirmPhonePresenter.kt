/*
 * Presents the phone-confirmation screen to an MVP view: it submits a typed code through the
 * ConfirmPhone use case, requests a new code through RequestConfirmation, and forwards codes read
 * by SmsCodeReceiver to the view. Each kind of request is held in its own Disposable, and a new
 * one starts only when the held one reports disposed and the view's pendingRequests is zero.
 * Loading is switched on when a request is subscribed and off when it finishes for any reason.
 * ResendSmsHelper owns the resend timer; the presenter starts it after each successful request and
 * reports null or its resendTimeout to the view.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.helper.ResendSmsHelper
import ru.welreza.android.domain.sms.SmsCodeReceiver
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation
import ru.welreza.android.logger.Logger
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Presenter logic based on customer phone confirmation usecase
 */
class ConfirmPhonePresenter : BasePresenterImpl<ConfirmPhoneView> {

    private val confirmPhoneUseCase: ConfirmPhone
    private val requestConfirmationUseCase: RequestConfirmation
    private val resendSmsHelper: ResendSmsHelper
    private val smsCodeReceiver: SmsCodeReceiver

    /**
     * Each holds the latest subscription of its kind; confirmPhone and requestConfirmationCode
     * check isDisposed before starting, and startSmsListening disposes the old listener before
     * replacing it.
     */
    private var confirmDisposable: Disposable = EmptyDisposable()
    private var requestDisposable: Disposable = EmptyDisposable()
    private var smsListenDisposable: Disposable = EmptyDisposable()

    constructor(
        mConfirmPhoneRegular: ConfirmPhone,
        mRequestConfirmationRegular: RequestConfirmation,
        mResendSmsHelper: ResendSmsHelper,
        mSmsCodeReceiver: SmsCodeReceiver
    ) {
        confirmPhoneUseCase = mConfirmPhoneRegular
        requestConfirmationUseCase = mRequestConfirmationRegular
        resendSmsHelper = mResendSmsHelper
        smsCodeReceiver = mSmsCodeReceiver
    }

    override fun attachView(view: ConfirmPhoneView) {
        super.attachView(view)
        // Listening starts on every attach; because the earlier listener is disposed first,
        // reattaching does not stack subscriptions.
        startSmsListening()
    }

    override fun detachView() {
        // Disposing the confirm and SMS subscriptions stops their callbacks once the view is
        // detached.
        confirmDisposable.dispose()
        smsListenDisposable.dispose()
        super.detachView()
    }

    private fun showCodeSendingLimit(view: ConfirmPhoneView) {
        view.showResendLimit()
    }

    private fun showLimitExceededRetry(view: ConfirmPhoneView) {
        view.showErrorRes(R.string.error_confirm_limit_exceeded_retry_later)
    }

    private fun showRequestSucceeded(view: ConfirmPhoneView) {
        view.hideSoftKeyboard()
    }

    private fun showCouldNotSendRetry(view: ConfirmPhoneView) {
        view.showErrorRes(R.string.error_could_send_confirm_code_retry_later)
    }

    private fun submitCode(code: String, phone: String) {
        ifViewAttached { view -> submitCodeInView(code, phone, view) }
    }

    /**
     * The input is cleared before the check, so a code typed while another request is pending is
     * discarded rather than queued.
     */
    private fun submitCodeInView(code: String, phone: String, view: ConfirmPhoneView) {
        view.clearCodeInput()
        if (view.pendingRequests == 0) {
            confirmPhone(code, phone)
        }
    }

    private fun confirmPhone(code: String, phone: String) {
        // A confirm is started only when the previous confirm subscription has ended or been
        // disposed.
        if (confirmDisposable.isDisposed) {
            val obs: Observable<Any> = confirmPhoneUseCase.setArgs(ConfirmPhone.Args.create(phone, code)).createObservable()
            // doFinally also runs on dispose, so detaching mid-request still switches loading off
            // if a view is attached.
            val withLoading = obs.doOnSubscribe { ifViewAttached { it.setLoading(true) } }
                .doFinally { ifViewAttached { it.setLoading(false) } }

            // Success is signalled by completion: the view resets its state and is then cancelled;
            // any emitted item is only logged.
            confirmDisposable = withLoading.doOnComplete {
                ifViewAttached {
                    it.resetState()
                    it.cancel()
                }
            }
                .subscribe({ Logger.debug { emptyResultMessage() } }) { error ->
                    onConfirmRateLimitError(error)
                }
        }
    }

    private fun emptyResultMessage() = "ConfirmRegular empty result"

    private fun onConfirmRateLimitError(error: Throwable) {
        // Code 1001 shows the resend-limit state; any other failure goes to the base
        // handleFailure.
        if (error is MobileApiException && error.code == 1001) {
            ifViewAttached { showCodeSendingLimit(it) }
        } else {
            handleFailure(error)
        }
    }

    private fun startSmsListening() {
        smsListenDisposable.dispose()

        // waitForCode reports whether listening started; if it did, every received code is
        // delivered on the main thread to showErrorText, otherwise the stream completes empty.
        smsListenDisposable = smsCodeReceiver.waitForCode().flatMapObservable { isListenStarted ->
            when (isListenStarted) {
                true -> smsCodeReceiver.observeCodes()
                else -> Observable.empty()
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmCode ->
                ifViewAttached { showErrorText(confirmCode as String, it) }
            }
    }

    private fun showErrorText(confirmCode: String, it: ConfirmPhoneView) {
        it.showErrorText(confirmCode)
    }

    private fun updateResendCount(view: ConfirmPhoneView) {
        // null means a resend is allowed now; otherwise the helper's timeout is passed to the
        // view.
        val timeout = if (resendSmsHelper.canResendSms()) null else resendSmsHelper.resendTimeout
        view.setResendCount(timeout)
    }

    fun refreshResendCount() {
        ifViewAttached { updateResendCount(it) }
    }

    /**
     * Only a code of exactly the expected length is submitted; with expectedLength 6, "12345" is
     * ignored and "123456" is sent.
     */
    fun onCodeEntered(code: String, expectedLength: Int, phone: String) {
        if (code.length == expectedLength) {
            submitCode(code, phone)
        }
    }

    fun onResendRequested() {
        // The timer is started before refreshing so the count sent to the view reflects the timer
        // just started.
        resendSmsHelper.startResendTimer()
        refreshResendCount()
    }

    /**
     * Request for new confirmation code
     */
    fun resendCode(phone: String) {
        ifViewAttached { view -> resendCodeInView(phone, view) }
    }

    private fun resendCodeInView(phone: String, view: ConfirmPhoneView) {
        // Before requesting, the count is refreshed, the code input and error text are cleared and
        // SMS listening is restarted for the new code; the request itself is skipped while the
        // view has pending requests.
        refreshResendCount()
        view.clearCodeInput()
        view.showErrorText("")
        startSmsListening()
        if (view.pendingRequests == 0) {
            requestConfirmationCode(phone)
        }
    }

    private fun requestConfirmationCode(phone: String) {
        if (requestDisposable.isDisposed) {
            val observable: Observable<Any> = requestConfirmationUseCase.setPhone(phone).createObservable()
            val subscribed = observable.doOnSubscribe { ifViewAttached { it.setLoading(true) } }
            val withLoading = subscribed.doFinally { ifViewAttached { it.setLoading(false) } }

            requestDisposable = withLoading.subscribe(
                { result ->
                    onRequestResult(
                        result as RequestConfirmation.InternalResult
                    )
                }
            ) { throwable ->
                onRequestError(throwable)
            }
        }
    }

    private fun onRequestResult(result: RequestConfirmation.InternalResult) {
        // A successful request starts the resend timer, hides the keyboard and passes the result
        // value to showResult.
        onResendRequested()
        ifViewAttached { view ->
            showRequestSucceeded(view)
            view.showResult(result.value)
        }
    }

    private fun onRequestError(throwable: Throwable) {
        // Only code 1002 with desc OTP_ATTEMPTS_EXCEEDED or PHONE_BAD gets a specific message;
        // every other error goes to handleFailure.
        if (throwable is MobileApiException) {
            if (throwable.code == 1002) {
                if (throwable.desc == "OTP_ATTEMPTS_EXCEEDED") {
                    ifViewAttached { showLimitExceededRetry(it) }
                } else if (throwable.desc == "PHONE_BAD") {
                    ifViewAttached { showCouldNotSendRetry(it) }
                } else {
                    handleFailure(throwable)
                }
            } else {
                handleFailure(throwable)
            }
        } else {
            handleFailure(throwable)
        }
    }
}
