package com.norroria.welreza.client.android.ui.delivery.ordering;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

/**
 * The shared delivery order form (phone with SMS confirmation) that DeliveryOrderingPresenter
 * drives; the courier and pochtomat forms add their own fields.
 */
public interface DeliveryOrderingView extends ApiCheckerView {

    String getPhoneText();

    void setPhone(String phone);

    /** Phone inserted from the clipboard, kept across recreation. */
    String getCurrentPhone();

    void setPhoneSilently(String phone);

    /** Phone of the earlier delivery of this item, if any. */
    String getSavedPhone();

    /** Tracking number the order is placed for. */
    String getEmail();

    /** Address of the earlier delivery of this item, if any. */
    String getCode();

    void clearFocus();

    void focusOnConfirm();

    void hideKeyboard();

    void setLoading(boolean loading);

    void showRetry();

    void setContinueButtonEnabled(boolean enabled);

    void showDeliveryError();

    void showOtherError();

    void showServerError();

    void showInternalError();

    void showNoData();

    void showAddressBadError();

    void showAddressOutOfZone();

    void showNotAvailableWithOrderType();

    void showWrongMailType();

    void showPhoneBadError();

    void showPhoneNotValid();

    void hidePhoneError();

    void showPlayServicesErrorCode(int errorCode);

    void showPlayServicesUnavailable();

    /** The order went through: the form reports its result and closes. */
    void showConnectionError();

    /** Shows the code confirmation for an SMS code of this length. */
    void startResendTimer(int smsLength);

    void showAttemptsLimitExceeded();
}
