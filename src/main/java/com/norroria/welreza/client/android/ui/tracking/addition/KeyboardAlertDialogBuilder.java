/*
 * Carries the dialog's texts in a Bundle under string keys, attaches that Bundle as fragment
 * arguments, and reads it back into a KeyboardAlertDialog. The constructor stores the two required
 * values, the message and the positive button label. The chained setters add an optional title and
 * negative label, and build attaches the Bundle to a new or supplied fragment. injectArguments
 * later copies each key into the dialog's setters and throws IllegalStateException when the
 * arguments or a required key are missing.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class KeyboardAlertDialogBuilder {

    /**
     * Key names written here must match the literals injectArguments reads, or the values are
     * silently lost or rejected.
     */
    private final Bundle mArguments;

    /**
     * Optional keys are applied only when present, and missing required keys throw. Keys are
     * handled in the order negativeButtonText, message, title, positiveButtonText. For example, a
     * Bundle holding only "message" gets its message set and then fails on positiveButtonText.
     */
    public static final void injectArguments(@NonNull final KeyboardAlertDialog f) {
        final Bundle args = f.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (args != null && args.containsKey("negativeButtonText")) {
            f.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
        }
        if (!args.containsKey("message")) {
            throw new IllegalStateException("required argument message is not set");
        }
        f.setMessage(args.getCharSequence("message"));
        if (args != null && args.containsKey("title")) {
            f.setTitle(args.getCharSequence("title"));
        }
        if (!args.containsKey("positiveButtonText")) {
            throw new IllegalStateException("required argument positiveButtonText is not set");
        }
        f.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
    }

    public KeyboardAlertDialogBuilder(@NonNull final CharSequence message, @NonNull final CharSequence positiveButtonText) {
        mArguments = new Bundle();
        mArguments.putCharSequence("message", message);
        mArguments.putCharSequence("positiveButtonText", positiveButtonText);
    }

    @NonNull
    public static KeyboardAlertDialog newKeyboardAlertDialog(@NonNull final CharSequence message, @NonNull final CharSequence positiveButtonText) {
        return new KeyboardAlertDialogBuilder(message, positiveButtonText).build();
    }

    /**
     * Returns this, so calls chain before build.
     */
    public KeyboardAlertDialogBuilder negativeButtonText(@NonNull final CharSequence negativeButtonText) {
        mArguments.putCharSequence("negativeButtonText", negativeButtonText);
        return this;
    }

    public KeyboardAlertDialogBuilder title(@NonNull final CharSequence title) {
        mArguments.putCharSequence("title", title);
        return this;
    }

    @NonNull
    public KeyboardAlertDialog build() {
        KeyboardAlertDialog fragment  = new KeyboardAlertDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Lets a subclass instance receive the same arguments, and returns it typed as F so the caller
     * keeps the subclass type.
     */
    @NonNull
    public <F extends KeyboardAlertDialog>F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

}
