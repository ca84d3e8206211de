/*
 * Packs the sign-in dialog's settings into a Bundle of fragment arguments and later copies them
 * back onto the fragment. The constructor takes the five required values and inputPattern adds the
 * one optional value, each under a fixed string key, and build() attaches the Bundle to a dialog.
 * injectArguments expects a fragment whose arguments came from this builder. It reads the same
 * keys, throws IllegalStateException on any missing required key, and passes each value through
 * the dialog's setters.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SignInDialogBuilder {

    /**
     * Every build() call on this builder uses this Bundle, and its keys must match those read in
     * injectArguments.
     */
    private final Bundle mArguments = new Bundle();

    public SignInDialogBuilder(@NonNull CharSequence closeButtonLabel, @NonNull CharSequence confirmButtonLabel, int inputLayoutResId, int inputResId, @NonNull CharSequence title) {
        mArguments.putCharSequence("closeButtonLabel", closeButtonLabel);
        mArguments.putCharSequence("confirmButtonLabel", confirmButtonLabel);
        mArguments.putInt("inputLayoutResId", inputLayoutResId);
        mArguments.putInt("inputResId", inputResId);
        mArguments.putCharSequence("title", title);
    }

    @NonNull
    public static SignInDialog newSignInDialog(@NonNull CharSequence closeButtonLabel, @NonNull CharSequence confirmButtonLabel, int inputLayoutResId, int inputResId, @NonNull CharSequence title) {
        return new SignInDialogBuilder(closeButtonLabel, confirmButtonLabel, inputLayoutResId, inputResId, title).build();
    }

    /**
     * Optional, and returns the builder for chaining.
     */
    public  SignInDialogBuilder inputPattern(@NonNull String inputPattern) {
        mArguments.putString("inputPattern", inputPattern);
        return this;
    }

    /**
     * Example: a Bundle from show() holds all five required keys plus inputPattern ".+", so every
     * setter runs and setInputPattern receives ".+". A Bundle that lacks title has its first four
     * values applied and then throws.
     */
    public static final void injectArguments( @NonNull SignInDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (!args.containsKey("closeButtonLabel")) {
            throw new IllegalStateException("required argument closeButtonLabel is not set");
        }
        fragment.setCloseButtonLabel(args.getCharSequence("closeButtonLabel"));

        if (!args.containsKey("inputResId")) {
            throw new IllegalStateException("required argument inputResId is not set");
        }
        fragment.setInputResId(args.getInt("inputResId"));

        if (!args.containsKey("confirmButtonLabel")) {
            throw new IllegalStateException("required argument confirmButtonLabel is not set");
        }
        fragment.setConfirmButtonLabel(args.getCharSequence("confirmButtonLabel"));

        if (!args.containsKey("inputLayoutResId")) {
            throw new IllegalStateException("required argument inputLayoutResId is not set");
        }
        fragment.setInputLayoutResId(args.getInt("inputLayoutResId"));

        if (!args.containsKey("title")) {
            throw new IllegalStateException("required argument title is not set");
        }
        fragment.setTitle(args.getCharSequence("title"));

        // Without inputPattern the dialog keeps whatever pattern it already had.
        if (args != null && args.containsKey("inputPattern")) {
            fragment.setInputPattern(args.getString("inputPattern"));
        }
    }

    @NonNull
    public SignInDialog build() {
        SignInDialog fragment = new SignInDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends SignInDialog> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
