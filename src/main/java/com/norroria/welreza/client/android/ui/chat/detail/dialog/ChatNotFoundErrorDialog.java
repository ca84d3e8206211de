/*
 * Shows a one-button error dialog saying that a chat was not found, and announces its closing on
 * the UI event bus. The static show method builds it from string resources through its arguments
 * builder and adds it under a fixed tag. Before mEventBus can be used, injectDependencies must
 * have run, so that onDismiss can post a DismissEvent for whoever listens.
 */
package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.chat.ChatsComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public final class ChatNotFoundErrorDialog extends SimpleDialog {
    /**
     * The class name serves as the fragment tag, so every show call looks for the same tag.
     */
    private static final String FRAGMENT_TAG = ChatNotFoundErrorDialog.class.getName();

    @UiBus
    @Inject
    EventBus mEventBus;

    public static void show(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // If a dialog with this tag is already attached, nothing happens, which keeps repeated
        // calls from stacking copies.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            String msg = activity.getString(R.string.error_message_chat_not_found);
            String closeButtonText = activity.getString(R.string.ok);
            new ChatNotFoundErrorDialogBuilder(msg, closeButtonText)
                    .build()
                    .show(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Runs after the parent's injection so that mEventBus is set before onDismiss can use it.
        getComponent(ChatsComponent.class).inject(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Posted after the parent's dismiss handling; subscribers on the UI bus get an empty
        // marker event.
        mEventBus.post(new DismissEvent());
    }

    public static final class DismissEvent {
    }
}
