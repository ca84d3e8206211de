/*
 * Lists the operations the confirmation presenter calls on its screen: progress, the wrong-code
 * state, error dialogs built from string resources, navigation on success, and filling in a
 * received code.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import android.support.annotation.StringRes;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface DeliveryConfirmPhoneView extends ApiCheckerView {

    void showProgress();
    void showWrongCode();
    void hideWrongCode();
    void hideProgress();
    void showErrorDialog(@StringRes int title, @StringRes int message);
    void navigateToSuccess();
    void setConfirmationCode(String code);
}
