/*
 * Shows the SMS permission explanation as at most one dialog per activity's fragment manager,
 * built from a message and an OK label. The component supplies its presenter and event bus, button
 * clicks pass straight to the presenter, and the dismissal hook posts a CancelClickEvent on the UI
 * bus.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.SimpleMvpDialog;
import com.norroria.welreza.client.android.di.qualifier.UiBus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public final class SmsPermissionDialog extends SimpleMvpDialog<SmsPermissionDialogView, SmsPermissionDialogPresenter> implements SmsPermissionDialogView {

    private static final String FRAGMENT_TAG = SmsPermissionDialog.class.getName();
    @UiBus @Inject EventBus mUiEventBus;

    public static void show(@NonNull final FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        // Nothing is shown when a fragment with this tag already exists, so repeated calls still
        // give one dialog.
        if (fm.findFragmentByTag(SmsPermissionDialog.FRAGMENT_TAG) == null) {
            final String message = activity.getString(R.string.sms_receiving_permission_explanation);
            final String posButtonText = activity.getString(R.string.ok);
            SmsPermissionDialogBuilder.newSmsPermissionDialog(message, posButtonText).show(fm, FRAGMENT_TAG);
        }
    }

    @Override
    @NonNull
    public SmsPermissionDialogPresenter createPresenter() {
        return getComponent(SmsPermissionComponent.class).smsPermissionDialogPresenter();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent(SmsPermissionComponent.class).inject(this);
    }

    @Override
    public boolean onPositiveClick() {
        // Returns whatever the presenter decides; the presenter returns false for both buttons.
        return getPresenter().onPositiveClick();
    }

    @Override
    public boolean onNegativeClick() {
        return getPresenter().onNegativeClick();
    }

    @Override
    public void onDismiss() {
        // Posts a new CancelClickEvent every time this hook runs, whichever button led to it.
        mUiEventBus.post(new CancelClickEvent());
    }
}
