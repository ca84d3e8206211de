/*
 * Shows a dialog that tells the user sign-up was interrupted and offers to continue or cancel; the
 * user can't dismiss it without choosing. show() replaces any dialog already registered under the
 * class-name tag. It then builds a new one through SignUpProccessInterruptedDialogBuilder, which
 * stores the message, button texts, phone and email as fragment arguments. After MainComponent
 * injects the UI event bus, a positive click posts a ReturnToSignUpClickEvent with the stored
 * phone and email, so a subscriber elsewhere can resume sign-up.
 */
package com.norroria.welreza.client.android.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class SignUpProccessInterruptedDialog extends SimpleDialog {
    /**
     * The fully qualified class name serves as the fragment tag, so show() can find and replace an
     * earlier instance of this dialog.
     */
    private static final String FRAGMENT_TAG = SignUpProccessInterruptedDialog.class.getName();

    @UiBus
    @Inject
    EventBus mEventBus;

    @Arg
    String mSignUpPhone;

    @Arg
    String mSignUpEmail;

    public static void show(@NonNull FragmentActivity activity,
                            @Nullable String signUpPhone, @Nullable String signUpEmail) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        SignUpProccessInterruptedDialog dialog =
                (SignUpProccessInterruptedDialog) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        // When a dialog is already registered under the tag, pending transactions are flushed
        // first and that dialog is dismissed before the new one is added.
        if (dialog != null) {
            fragmentManager.executePendingTransactions();
            dialog.dismiss();
        }

        String message =
                activity.getString(R.string.error_message_sign_up_procedure_interrupted);
        String returnToSignUpButtonText = activity.getString(R.string.continue_text);
        String closeButtonText = activity.getString(R.string.cancel);

        // The builder takes message, positive text, email, phone in that order, the reverse of
        // this method's phone-then-email parameters, so the argument order here matters.
        new SignUpProccessInterruptedDialogBuilder(
                message, returnToSignUpButtonText, signUpEmail, signUpPhone)
                .negativeButtonText(closeButtonText)
                .build()
                .show(fragmentManager, FRAGMENT_TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back button and touches outside the dialog don't close it, so one of the two buttons
        // must be chosen.
        setCancelable(false);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        // Fills mEventBus from MainComponent after the superclass has done its own injection.
        getComponent(MainComponent.class).inject(this);
    }

    /**
     * @see com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog#onPositiveClick()
     */
    @Override
    public boolean onPositiveClick() {
        // Sends the phone and email taken from the fragment arguments, so the receiver gets the
        // same values that show() was given.
        mEventBus.post(new ReturnToSignUpClickEvent(mSignUpPhone, mSignUpEmail));

        return false;
    }

    /**
     * Immutable payload; either field can be null, since show() accepts a null phone and email and
     * passes them through the arguments unchanged.
     */
    public static final class ReturnToSignUpClickEvent {
        public final String signUpPhone;
        public final String signUpEmail;

        public ReturnToSignUpClickEvent(String signUpPhone, String signUpEmail) {
            this.signUpPhone = signUpPhone;
            this.signUpEmail = signUpEmail;
        }
    }
}
