/*
 * Runs the phone-and-SMS part of a delivery order form for a subclass that supplies submitOrder.
 * On attach, the phone field is filled from the first non-empty source, with the profile and
 * clipboard read asynchronously. The order button checks the phone, Play services and the resend
 * timer before requesting an SMS code. The tap handler and the confirmation callback share
 * smsLength and confirmationSubscription. finishLoading and handleApiError are the two protected
 * endings of a submitted order.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.text.TextUtils;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;

import io.reactivex.disposables.Disposable;

import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.utils.PhoneFormatter;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

/**
 * The shared order flow of the delivery forms: the phone is filled in (inserted, earlier delivery,
 * profile, clipboard), confirmed by an SMS code, and then the subclass submits its order.
 */
public abstract class DeliveryOrderingPresenter<V extends DeliveryOrderingView>
        extends ApiCheckerPresenterImpl<V> {

    private final RequestConfirmation requestConfirmation;
    private final ResendSmsHelper resendSmsHelper;
    private final GetCachedUser getCachedUser;
    private final GetPhoneFromClipboard getPhoneFromClipboard;
    private final CheckPlayServicesAvailability psChecker;

    /**
     * A new confirmation request starts only while this reports disposed, so taps during a running
     * request do not start a second one; each new request replaces it with its own Disposable.
     */
    private Disposable confirmationSubscription = new EmptyDisposable();
    /** SMS code length of the last code sent; 0 until one was sent. */
    private int smsLength;

    protected DeliveryOrderingPresenter(CheckApiVersion checkApiVersion,
                                        RequestConfirmation requestConfirmation,
                                        ResendSmsHelper resendSmsHelper,
                                        GetCachedUser getCachedUser,
                                        GetPhoneFromClipboard getPhoneFromClipboard,
                                        CheckPlayServicesAvailability psChecker) {
        super(checkApiVersion);
        this.requestConfirmation = requestConfirmation;
        this.resendSmsHelper = resendSmsHelper;
        this.getCachedUser = getCachedUser;
        this.getPhoneFromClipboard = getPhoneFromClipboard;
        this.psChecker = psChecker;
    }

    protected abstract void submitOrder(V view);

    @Override
    public void attachView(V view) {
        super.attachView(view);
        onAttachView(view, 0);
    }

    /**
     * The button state reflects the text after the synchronous sources were tried; the profile and
     * clipboard lookups finish later.
     */
    public void onAttachView(V view, int inputState) {
        restoreAddress(view);
        view.setContinueButtonEnabled(isValid(view));
    }

    /**
     * Fills the phone field when it is empty: the inserted phone first, then the phone of the
     * earlier delivery, then the profile's phone, then a phone from the clipboard.
     */
    protected void restoreAddress(V view) {
        if (!TextUtils.isEmpty(view.getPhoneText())) {
            return;
        }
        if (!TextUtils.isEmpty(view.getCurrentPhone())) {
            view.setPhone(view.getCurrentPhone());
        } else if (!TextUtils.isEmpty(view.getSavedPhone())) {
            view.setPhone(view.getSavedPhone());
        } else {
            // Errors of the profile lookup are dropped, which also ends the chain, so the
            // clipboard is then never read.
            getCachedUser.createObservable().subscribe(this::onCachedUser, e -> { });
        }
    }

    private void onCachedUser(UserInfo user) {
        ifViewAttached(view -> {
            // Checked again because the user may have typed while the lookup ran, and a typed
            // phone must not be overwritten.
            if (!TextUtils.isEmpty(view.getPhoneText())) {
                return;
            }
            // emptyUser is compared by reference and counts as no profile; a profile without a
            // phone also falls through to the clipboard.
            if (user != GetCachedUser.emptyUser && !TextUtils.isEmpty(user.getPhone())) {
                view.setPhone(user.getPhone());
            } else {
                // take(1) reads the clipboard once, so a later clipboard change does not refill
                // the field.
                getPhoneFromClipboard.createObservable().take(1).subscribe(this::onClipboardPhone, e -> { });
            }
        });
    }

    private void onClipboardPhone(String phone) {
        ifViewAttached(view -> {
            // Clipboard text is used only if it passes the same validity check as the form and the
            // field is still empty.
            if (TextUtils.isEmpty(view.getPhoneText()) && isPhoneValid(phone)) {
                view.setPhoneSilently(phone);
                view.setPhone(phone);
                view.focusOnConfirm();
            }
        });
    }

    protected boolean isValid(V view) {
        return isPhoneValid(view.getPhoneText());
    }

    private static boolean isPhoneValid(String phone) {
        // The count is taken on the digitsOnly form of the text, so the digits alone decide: a
        // text is valid when that count equals PHONE_LENGTH, and null is never valid.
        return phone != null && PhoneFormatter.digitsOnly(phone).length() == PhoneFormatter.PHONE_LENGTH;
    }

    /** Text of a field changed. */
    public void refreshFieldState() {
        ifViewAttached(view -> {
            view.hidePhoneError();
            view.setContinueButtonEnabled(isValid(view));
        });
    }

    /** The about-service button. */
    public void showNoData() {
        ifViewAttached(DeliveryOrderingView::showNoData);
    }

    /**
     * The order button: a valid form gets its phone confirmed by an SMS code. While a code may not
     * be sent again yet, the confirmation for the code already sent opens.
     */
    public void refreshLoadingState() {
        ifViewAttached(view -> {
            if (!isValid(view)) {
                view.showPhoneNotValid();
                return;
            }
            view.clearFocus();
            // Runs synchronously. An error code above zero blocks the request: resolvable errors
            // are shown with their code, others as plainly unavailable.
            CheckPlayServicesAvailability.Result services = psChecker.execute();
            if (services.getErrorCode() > 0) {
                if (services.getResolvable()) {
                    view.showPlayServicesErrorCode(services.getErrorCode());
                } else {
                    view.showPlayServicesUnavailable();
                }
                return;
            }
            // On the first tap smsLength is 0, so a code is requested. After onResult(6) smsLength
            // is 6, and a tap before canResendSms allows it reopens confirmation for six digits
            // without a new request. Once resending is allowed, a tap asks for a fresh code if no
            // request is running.
            if (smsLength > 0 && !resendSmsHelper.canResendSms()) {
                view.startResendTimer(smsLength);
            } else if (confirmationSubscription.isDisposed()) {
                view.setLoading(true);
                // The phone is set on the use case before execute, so the number sent is the
                // field's text at the time of the tap.
                confirmationSubscription = requestConfirmation.setPhone(view.getPhoneText())
                        .execute(confirmationCallback);
            }
        });
    }

    /**
     * View updates go through ifViewAttached, so results arriving after detach still update
     * smsLength and the resend timer but touch no view.
     */
    private final RequestConfirmation.Callback confirmationCallback = new RequestConfirmation.Callback() {
        @Override
        public void onFinished() {
            ifViewAttached(view -> view.setLoading(false));
        }

        @Override
        public void onResult(int result) {
            smsLength = result;
            resendSmsHelper.startResendTimer();
            ifViewAttached(view -> view.startResendTimer(result));
        }

        @Override
        public void onOtpAttemptsExceeded() {
            ifViewAttached(DeliveryOrderingView::showAttemptsLimitExceeded);
        }

        @Override
        public void onPhoneBad() {
            ifViewAttached(DeliveryOrderingView::showPhoneBadError);
        }

        @Override
        public void onConnectionError() {
            ifViewAttached(DeliveryOrderingView::showServerError);
        }

        @Override
        public void onError() {
            ifViewAttached(DeliveryOrderingView::showOtherError);
        }
    };

    /** The phone was confirmed: the order is sent. */
    public void refreshEditingState() {
        ifViewAttached(view -> {
            // Loading is switched on before submitOrder; finishLoading and handleApiError both
            // switch it off again.
            view.setLoading(true);
            submitOrder(view);
        });
    }

    public void onRetryRequested() {
        // Retry resubmits the order directly, without a new SMS request.
        refreshEditingState();
    }

    /** The order went through. */
    protected void finishLoading() {
        ifViewAttached(view -> {
            view.setLoading(false);
            view.showConnectionError();
        });
    }

    /** Maps a failed order request as RequestDeliveryObserver does. */
    protected void handleApiError(Throwable throwable) {
        ifViewAttached(view -> {
            view.setLoading(false);
            if (throwable instanceof MobileApiException) {
                MobileApiException e = (MobileApiException) throwable;
                // A null description becomes empty so the contains checks below never see null;
                // such an error ends in showDeliveryError.
                String desc = e.getDesc() == null ? "" : e.getDesc();
                // Code 1004 is checked first. Every code other than 1002 then shows the general
                // delivery error, and only 1002 reaches the description checks.
                if (e.getCode() == 1004) {
                    view.showInternalError();
                } else if (e.getCode() != 1002) {
                    view.showDeliveryError();
                } else if (desc.contains("NOT_AVAILABLE_WITH_ORDER_TYPE")) {
                    view.showNotAvailableWithOrderType();
                } else if (desc.contains("WRONG_MAIL_TYPE")) {
                    view.showWrongMailType();
                } else if (desc.contains("ADDRESS_BAD")) {
                    view.showAddressBadError();
                } else if (desc.contains("ADDRESS_OUT_OF_ZONE")) {
                    view.showAddressOutOfZone();
                } else if (desc.contains("PHONE_BAD")) {
                    view.showPhoneBadError();
                } else if (desc.contains("PHONE_NOT_CONFIRMED")) {
                    view.showRetry();
                } else {
                    view.showDeliveryError();
                }
            } else if (throwable instanceof ConnectionException) {
                view.showServerError();
            } else {
                view.showDeliveryError();
            }
        });
    }
}
