package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModel;

/**
 * Builds the argument Bundle for a ChatContextDialog. The "message" key written here must match
 * the key read back in injectArguments.
 */
public final class ChatContextDialogBuilder {
    private final Bundle mArguments;

    /**
     * Creates a builder for a {@link ChatContextDialog} with all mandatory arguments set
     *
     */
    public ChatContextDialogBuilder(@NonNull MessageViewModel message) {
        // Each build call hands over this one Bundle instance, so fragments built from the same
        // builder share it.
        mArguments = new Bundle();
        mArguments.putParcelable("message", message);
    }

    /**
     * Creates an instance of ChatContextDialog with all mandatory arguments set
     *
     */
    @NonNull
    public static ChatContextDialog newChatContextDialog(@NonNull MessageViewModel message) {
        return new ChatContextDialogBuilder(message).build();
    }

    /**
     * Injects the arguments into the fields of the given instance of ChatContextDialog.
     *
     * @param   fragment      the instance where the field values should be injected.
     */
    public static final void injectArguments(@NonNull final ChatContextDialog fragment) {
        // Arguments exist only if the fragment came from this builder. A fragment constructed
        // directly fails here.
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (!args.containsKey("message")) {
            throw new IllegalStateException("required argument message is not set");
        }
        // The cast holds only if "message" was stored as a MessageViewModel, as the constructor
        // does.
        fragment.mMessage = (MessageViewModel) args.getParcelable("message");
    }

    /**
     * Builds a {@link ChatContextDialog} instance with all given arguments set in the arguments bundle {@link Fragment#getArguments()}} .
     */
    @NonNull
    public ChatContextDialog build() {
        ChatContextDialog fragment = new ChatContextDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Injects all given arguments into the given ChatContextDialog instance.
     *
     * @param   fragment      the instance where the field values sould be injected into.
     * @return  The injected instance (convenient for chaining)
     */
    @NonNull
    public <F extends ChatContextDialog> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
