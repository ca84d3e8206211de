/*
 * View contract with no extra methods; it holds the dismissal event that the dialog posts.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import com.norroria.welreza.client.android.base.view.BaseView;

public interface SmsPermissionDialogView extends BaseView {

    final class CancelClickEvent {}

}
