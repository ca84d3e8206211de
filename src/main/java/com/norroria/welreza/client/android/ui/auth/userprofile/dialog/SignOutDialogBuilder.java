/*
 * Packs the sign-out dialog's texts into a Bundle of fragment arguments and later applies them to
 * the fragment. The message and positive button text are required and set in the constructor,
 * while negativeButtonText and title are optional chained setters. build() attaches the Bundle,
 * and injectArguments reads the same keys back, throwing IllegalStateException when a required key
 * is absent.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SignOutDialogBuilder {

    private final Bundle mArguments = new Bundle();

    public SignOutDialogBuilder(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText) {
        mArguments.putCharSequence("message", message);
        mArguments.putCharSequence("positiveButtonText", positiveButtonText);
    }

    @NonNull
    public static SignOutDialog newSignOutDialog(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText) {
        return new SignOutDialogBuilder(message, positiveButtonText).build();
    }

    public SignOutDialogBuilder negativeButtonText(@NonNull CharSequence negativeButtonText) {
        mArguments.putCharSequence("negativeButtonText", negativeButtonText);
        return this;
    }

    public SignOutDialogBuilder title(@NonNull CharSequence title) {
        mArguments.putCharSequence("title", title);
        return this;
    }

    /**
     * Optional values are applied in the order they are read, so a Bundle missing message still
     * gets its negative button text set before the throw. Example: show() supplies message,
     * positive and negative texts but no title, so setTitle is skipped and the other three setters
     * run.
     */
    public static final void injectArguments( @NonNull SignOutDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (args != null && args.containsKey("negativeButtonText")) {
            fragment.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
        }

        if (!args.containsKey("message")) {
            throw new IllegalStateException("required argument message is not set");
        }
        fragment.setMessage(args.getCharSequence("message"));

        if (args != null && args.containsKey("title")) {
            fragment.setTitle(args.getCharSequence("title"));
        }

        if (!args.containsKey("positiveButtonText")) {
            throw new IllegalStateException("required argument positiveButtonText is not set");
        }
        fragment.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
    }

    @NonNull
    public SignOutDialog build() {
        SignOutDialog fragment = new SignOutDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends SignOutDialog> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
