/*
 * Shows an error dialog for the tracked item details screen and announces its closing on the UI
 * event bus. show builds the dialog from its texts through the generated builder and adds it under
 * a fixed tag. onCreate injects the bus from the tracking component. onDismiss posts a
 * CloseErrorDialogEvent so that subscribers on that bus can react to the dialog closing.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;
import com.norroria.welreza.client.android.ui.tracking.TrackingComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class TrackedItemDetailErrorDialog extends SimpleDialog {

    private static final String FRAGMENT_TAG = TrackedItemDetailErrorDialog.class.getName();

    @UiBus
    @Inject
    EventBus mUiEventBus;

    public static void show(@NonNull final FragmentActivity activity,
                            @NonNull final CharSequence title,
                            @NonNull final CharSequence message,
                            @NonNull final CharSequence closeButtonText) {
        final FragmentManager fm = activity.getSupportFragmentManager();

        // The tag lookup lets this method add at most one such dialog, so a second call while one
        // is already attached does nothing.
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            final TrackedItemDetailErrorDialog newDialog = new TrackedItemDetailErrorDialogBuilder(message, closeButtonText)
                    .title(title)
                    .build();
            newDialog.show(fm, FRAGMENT_TAG);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here rather than at construction, so mUiEventBus stays null until
        // onCreate, and onDismiss depends on it being set by then.
        this.getComponent(TrackingComponent.class).inject(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        mUiEventBus.post(new CloseErrorDialogEvent());
    }

    public static class CloseErrorDialogEvent {
    }
}
