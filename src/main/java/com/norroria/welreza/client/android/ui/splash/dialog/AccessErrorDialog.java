/*
 * Shows an error dialog when access is denied on the splash screen and reports the user's choice
 * as events on an injected bus. show opens at most one instance per fragment manager, found by a
 * tag equal to the class name. The dialog is built with a message, retry and cancel labels, and a
 * title. Retry and cancel clicks post RetryClickEvent and CancelClickEvent, and subscribers to the
 * bus decide what happens next.
 */
package com.norroria.welreza.client.android.ui.splash.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;
import com.norroria.welreza.client.android.ui.splash.SplashComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public final class AccessErrorDialog extends SimpleDialog {

    @UiBus
    @Inject
    EventBus mEventBus;

    private static final String FRAGMENT_TAG = AccessErrorDialog.class.getName();

    public static void show(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Queued transactions run first so that a dialog already added but not yet committed is
        // found by its tag. Without this, two quick calls could open two dialogs.
        fragmentManager.executePendingTransactions();
        AccessErrorDialog dialog = (AccessErrorDialog) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG);
        if (dialog == null) {
            String message = activity.getString(R.string.error_message_access_denied);
            String title = activity.getString(R.string.error);
            String retryButtonText = activity.getString(R.string.retry);
            String cancelButtonText = activity.getString(R.string.cancel);
            dialog = new AccessErrorDialogBuilder(message, retryButtonText)
                    .title(title)
                    .negativeButtonText(cancelButtonText)
                    .build();
            // The dialog is not cancelable, so the back key or a touch outside cannot dismiss it,
            // and the user has to press one of the two buttons.
            dialog.setCancelable(false);
            dialog.show(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Runs after the parent's injection and fills mEventBus from the splash component. Until
        // then the bus field is null, and a click would fail.
        getComponent(SplashComponent.class).inject(this);
    }

    @Override
    public boolean onPositiveClick() {
        mEventBus.post(new RetryClickEvent());
        return false;
    }

    @Override
    public boolean onNegativeClick() {
        mEventBus.post(new CancelClickEvent());
        return false;
    }

    public static final class RetryClickEvent {
    }

    public static final class CancelClickEvent {
    }
}
