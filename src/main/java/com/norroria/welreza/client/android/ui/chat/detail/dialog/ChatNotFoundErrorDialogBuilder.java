package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Argument keys written here must match those read in injectArguments. "message" and
 * "positiveButtonText" are required; "title" and "negativeButtonText" are optional.
 */
public final class ChatNotFoundErrorDialogBuilder {
    private final Bundle mArguments;

    /**
     * Creates a builder for a {@link ChatNotFoundErrorDialog} with all mandatory arguments set
     *
     */
    public ChatNotFoundErrorDialogBuilder(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText) {
        mArguments = new Bundle();
        mArguments.putCharSequence("message", message);
        mArguments.putCharSequence("positiveButtonText", positiveButtonText);
    }

    /**
     * Creates an instance of ChatNotFoundErrorDialog with all mandatory arguments set
     *
     */
    @NonNull
    public static ChatNotFoundErrorDialog newChatNotFoundErrorDialog(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText) {
        return new ChatNotFoundErrorDialogBuilder(message, positiveButtonText).build();
    }

    /**
     * Set the argument negativeButtonText to the given value
     *
     * @param negativeButtonText Optional: Sets text on the negative button.
     */
    public ChatNotFoundErrorDialogBuilder negativeButtonText(@NonNull CharSequence negativeButtonText) {
        // Optional. If this is never called, injectArguments leaves the negative text untouched.
        mArguments.putCharSequence("negativeButtonText", negativeButtonText);
        return this;
    }

    /**
     * Set the argument title to the given value
     *
     * @param title Optional: Sets the dialog title
     */
    public ChatNotFoundErrorDialogBuilder title(@NonNull CharSequence title) {
        // Optional. If this is never called, the dialog keeps whatever title the base class has.
        mArguments.putCharSequence("title", title);
        return this;
    }

    /**
     * Injects the arguments into the fields of the given instance of ChatNotFoundErrorDialog.
     *
     * @param   fragment      the instance where the field values should be injected.
     */
    public static final void injectArguments(@NonNull final ChatNotFoundErrorDialog fragment) {
        // Fails fast when the fragment was created without this builder.
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // Optional values are applied in bundle order. If a required key is missing, the optional
        // values set before it stay applied when the exception is thrown.
        if(args != null && args.containsKey("negativeButtonText")) {
            fragment.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
        }
        // Both required keys throw IllegalStateException if missing; optional keys are skipped
        // silently.
        if (!args.containsKey("message")) {
            throw new IllegalStateException("required argument message is not set");
        }
        fragment.setMessage(args.getCharSequence("message"));
        if(args != null && args.containsKey("title")) {
            fragment.setTitle(args.getCharSequence("title"));
        }
        if (!args.containsKey("positiveButtonText")) {
            throw new IllegalStateException("required argument positiveButtonText is not set");
        }
        fragment.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
    }

    /**
     * Builds a {@link ChatNotFoundErrorDialog} instance with all given arguments set in the arguments bundle {@link Fragment#getArguments()}} .
     */
    @NonNull
    public ChatNotFoundErrorDialog build() {
        ChatNotFoundErrorDialog fragment = new ChatNotFoundErrorDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Injects all given arguments into the given ChatNotFoundErrorDialog instance.
     *
     * @param   fragment      the instance where the field values sould be injected into.
     * @return  The injected instance (convenient for chaining)
     */
    @NonNull
    public <F extends ChatNotFoundErrorDialog> F build(@NonNull F fragment) {
        // Only attaches the arguments. The setters are applied later, by injectArguments.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
