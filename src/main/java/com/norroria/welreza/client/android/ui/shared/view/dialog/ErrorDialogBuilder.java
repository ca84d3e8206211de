/*
 * Packs an optional title, message and positive button text into a Bundle for an ErrorDialog, and
 * injectArguments copies whichever keys are present back onto the fragment. A missing Bundle or
 * key is not an error here; that field is just left as it was.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

public final class ErrorDialogBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Inject the supplied {@code fragment} with the current arguments.
     */
    public static final void injectArguments(ErrorDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("negativeButtonText")) {
            // The negative button text, if present, is applied through setDescription.
            fragment.setDescription((java.lang.CharSequence) args.getCharSequence("negativeButtonText"));
        }
        if (args != null && args.containsKey("message")) {
            // The message goes to setMessage2, which holds the text that SimpleDialog puts in its
            // message view.
            fragment.setMessage2((java.lang.CharSequence) args.getCharSequence("message"));
        }
        if (args != null && args.containsKey("title")) {
            fragment.setTitle((java.lang.CharSequence) args.getCharSequence("title"));
        }
        if (args != null && args.containsKey("positiveButtonText")) {
            // The positive button text is applied through setMessage.
            fragment.setMessage((java.lang.CharSequence) args.getCharSequence("positiveButtonText"));
        }
    }

    /**
     * Unset optional keys are absent from the Bundle and are skipped by injectArguments.
     */
    public ErrorDialog build() {
        ErrorDialog fragment = new ErrorDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public ErrorDialogBuilder setMessage(java.lang.CharSequence value) {
        mArguments.putCharSequence("message", value);
        return this;
    }

    public ErrorDialogBuilder setPositiveButtonText(java.lang.CharSequence value) {
        mArguments.putCharSequence("positiveButtonText", value);
        return this;
    }

    public ErrorDialogBuilder setTitle(java.lang.CharSequence value) {
        mArguments.putCharSequence("title", value);
        return this;
    }
}
