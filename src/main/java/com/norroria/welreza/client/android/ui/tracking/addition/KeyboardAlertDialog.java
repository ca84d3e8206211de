/*
 * Shows a one-button alert about changing the keyboard as a tagged dialog fragment, and announces
 * its closing on the UI event bus. show builds the dialog through KeyboardAlertDialogBuilder with
 * a message and an OK label, and skips the work when a fragment with the same tag is already
 * attached. injectDependencies fills mEventBus from TrackingComponent, and onDismiss later needs
 * that bus to post DismissEvent.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;
import com.norroria.welreza.client.android.ui.tracking.TrackingComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class KeyboardAlertDialog extends SimpleDialog {

    /**
     * Used both to look up an existing instance and to add the new one, so a second call finds the
     * first dialog and does nothing.
     */
    private static final String FRAGMENT_TAG = KeyboardAlertDialog.class.getName();

    @UiBus
    @Inject
    EventBus mEventBus;

    public static void show(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            String message = activity.getString(R.string.alert_message_change_keyboard);
            String closeButtonText = activity.getString(R.string.ok);

            KeyboardAlertDialog dialog = new KeyboardAlertDialogBuilder(message, closeButtonText).build();
            dialog.show(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // mEventBus is only set by injection, so this has to run before onDismiss can post.
        getComponent(TrackingComponent.class).inject(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Posted after the base handling, so subscribers learn of the dismissal once the dialog
        // has done its own cleanup.
        mEventBus.post(new DismissEvent());
    }

    /**
     * Carries no data; subscribers tell it apart by type alone.
     */
    public static final class DismissEvent{
    }
}
