/*
 * Packs the dialog's text arguments into a Bundle under string keys, and copies them back into the
 * dialog through its setters. The constructor stores the two required values, message and
 * positiveButtonText, while negativeButtonText and title are optional chained additions. build
 * attaches the Bundle as the fragment's arguments. injectArguments reads them back and throws
 * IllegalStateException when there are no arguments or when a required key is missing.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SmsPermissionDialogBuilder {

    /**
     * Holds every argument under its key until build attaches it to a fragment.
     */
    private final android.os.Bundle mArguments;

    public SmsPermissionDialogBuilder(@NonNull final CharSequence message,
                                      @NonNull final CharSequence positiveButtonText) {
        mArguments = new Bundle();
        mArguments.putCharSequence("message", message);
        mArguments.putCharSequence("positiveButtonText", positiveButtonText);
    }

    @NonNull
    public static SmsPermissionDialog newSmsPermissionDialog(@NonNull final CharSequence message,
                                                             @NonNull final CharSequence positiveButtonText) {
        // Shortcut for the two required values only; no optional key is set.
        return new SmsPermissionDialogBuilder(message, positiveButtonText).build();
    }

    public SmsPermissionDialogBuilder negativeButtonText(@NonNull final CharSequence negativeButtonText) {
        mArguments.putCharSequence("negativeButtonText", negativeButtonText);
        return this;
    }

    public SmsPermissionDialogBuilder title(@NonNull final CharSequence title) {
        mArguments.putCharSequence("title", title);
        return this;
    }

    public static final void injectArguments(@NonNull final SmsPermissionDialog fragment) {
        final android.os.Bundle args = fragment.getArguments();
        // A fragment created without this builder has no arguments and fails here.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        final String attrName = "negativeButtonText";
        // Optional keys are applied only when present, so a missing one leaves whatever value the
        // fragment already holds.
        if (args != null && args.containsKey(attrName)) {
            fragment.setNegativeButtonText((java.lang.CharSequence) args.getCharSequence(attrName));
        }

        if (args.containsKey("message")) {
            fragment.setMessage((java.lang.CharSequence) args.getCharSequence("message"));
        } else {
            throw new IllegalStateException("required argument message is not set");
        }
        if (args != null && args.containsKey("title")) {
            fragment.setTitle((java.lang.CharSequence) args.getCharSequence("title"));
        }

        // Setters run in key order before this check; a Bundle with message but no
        // positiveButtonText sets the negative text, message and title, then throws.
        if (args.containsKey("positiveButtonText")) {
            fragment.setPositiveButtonText((java.lang.CharSequence) args.getCharSequence("positiveButtonText"));
        } else {
            throw new IllegalStateException("required argument positiveButtonText is not set");
        }
    }

    @NonNull
    public SmsPermissionDialog build() {
        final SmsPermissionDialog fragment = new SmsPermissionDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends SmsPermissionDialog> F build(@NonNull final F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
