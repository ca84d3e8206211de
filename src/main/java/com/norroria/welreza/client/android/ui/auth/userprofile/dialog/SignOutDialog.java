/*
 * Asks the user to confirm signing out. On the positive button it posts a SignOutClickedEvent on
 * the UI bus and records an analytics tap. show() builds the dialog from string resources through
 * SignOutDialogBuilder, with message, exit and cancel texts. It adds the dialog only when no
 * fragment already uses the class-name tag.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public final class SignOutDialog extends SimpleDialog {

    private static final String FRAGMENT_TAG = SignOutDialog.class.getName();

    @UiBus
    @Inject
    EventBus mEventBus;

    public static void show(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // If a fragment is already registered under the tag, nothing new is added.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            String message = activity.getString(R.string.user_profile_signout_tip);
            String posButtonText = activity.getString(R.string.user_profile_exit);
            String negButtonText = activity.getString(R.string.user_profile_cancel);
            new SignOutDialogBuilder(message, posButtonText)
                    .negativeButtonText(negButtonText)
                    .build()
                    .show(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Parent injection runs first, and then UserProfileComponent supplies mEventBus, which
        // onPositiveClick needs.
        getComponent(UserProfileComponent.class).inject(this);
    }

    @Override
    public boolean onPositiveClick() {
        // The event carries no data, so subscribers learn only that the exit button was pressed.
        mEventBus.post(new SignOutClickedEvent());
        getAnalyticsManager().sendEvent(R.string.ym_location_sign_out_confirmation, R.string.ym_target_button_sign_out, R.string.ym_id_tap);
        return false;
    }

    public static final class SignOutClickedEvent {

    }

}
