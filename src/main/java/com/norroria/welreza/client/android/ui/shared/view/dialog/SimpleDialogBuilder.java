/*
 * Packs an optional title, message and positive button text into a Bundle for a SimpleDialog, and
 * injectArguments copies whichever keys are present back onto the fragment. A missing Bundle or
 * key is not an error; that field is just left as it was.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

public final class SimpleDialogBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Inject the supplied {@code fragment} with the current arguments.
     */
    public static final void injectArguments(SimpleDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("negativeButtonText")) {
            // The negative button text, if present, is applied through setDescription.
            fragment.setDescription((java.lang.CharSequence) args.getCharSequence("negativeButtonText"));
        }
        if (args != null && args.containsKey("message")) {
            // The message reaches the dialog through setMessage2 and decides whether the message
            // view is shown.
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

    public SimpleDialog build() {
        SimpleDialog fragment = new SimpleDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public SimpleDialogBuilder setMessage(java.lang.CharSequence value) {
        mArguments.putCharSequence("message", value);
        return this;
    }

    public SimpleDialogBuilder setPositiveButtonText(java.lang.CharSequence value) {
        mArguments.putCharSequence("positiveButtonText", value);
        return this;
    }

    public SimpleDialogBuilder setTitle(java.lang.CharSequence value) {
        mArguments.putCharSequence("title", value);
        return this;
    }
}
