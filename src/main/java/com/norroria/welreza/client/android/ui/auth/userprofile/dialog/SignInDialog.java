/*
 * Shows a password prompt and reports its outcome over the UI event bus. show() skips creating a
 * second dialog while one with the same tag is present, and otherwise builds it through
 * SignInDialogBuilder with labels, layout, input id, title and an input pattern. Confirming swaps
 * the pending dismiss event for one that carries the password. Dismissal then posts whichever
 * event is pending, so a dialog closed without confirming posts the initial CancelledEvent.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SingleInputDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public final class SignInDialog extends SingleInputDialog {

    /**
     * The class name serves as the fragment tag, so show() can find an instance that was already
     * added.
     */
    private static final String FRAGMENT_TAG = SignInDialog.class.getName();

    @UiBus
    @Inject
    EventBus mEventBus;

    /**
     * This is the event that onDismiss posts, and it stays a CancelledEvent unless onConfirmed
     * replaces it.
     */
    private Object mDismissEvent = new CancelledEvent();

    public static void show(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        SignInDialog dialog
                = (SignInDialog) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // A new dialog is built and shown only when none is registered under the tag, so repeated
        // calls don't stack prompts.
        if (dialog == null) {
            // The pattern .+ matches one or more characters, so an empty password can't satisfy
            // it.
            dialog = new SignInDialogBuilder(activity.getString(R.string.not_now),
                                             activity.getString(R.string.ok),
                                             R.layout.dialog_input_password_with_message,
                                             R.id.password,
                                             activity.getString(R.string.auth_dialog_password_title))
                    .inputPattern(".+")
                    .build();
            dialog.show(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent(UserProfileComponent.class).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sets the field to its own text with setTextKeepState, which keeps the cursor and
        // selection in place.
        getInputView().setTextKeepState(getInputView().getText());
    }

    @Override
    protected void onConfirmed(@NonNull String input) {
        // Replacing the event here, before dismissal, is what makes onDismiss report a submitted
        // password instead of a cancel.
        mDismissEvent = new PasswordSubmittedEvent(input);
        getAnalyticsManager().sendEvent(R.string.ym_location_sign_in_dialog, R.string.ym_target_button_ok, R.string.ym_id_tap);
    }

    /**
     * Nothing is done here, because the default mDismissEvent already describes a cancel.
     */
    @Override
    protected void onCancelled() {

    }

    @Override
    protected void onDismiss() {
        // Each call posts the pending event: a PasswordSubmittedEvent after a confirm, otherwise
        // the initial CancelledEvent.
        mEventBus.post(mDismissEvent);
    }

    /**
     * Payload for subscribers on the UI bus, holding the password as it was typed.
     */
    public static final class PasswordSubmittedEvent {

        private final String mPassword;

        public PasswordSubmittedEvent(@NonNull String password) {
            mPassword = password;
        }

        public String getPassword() {
            return mPassword;
        }

    }

}
