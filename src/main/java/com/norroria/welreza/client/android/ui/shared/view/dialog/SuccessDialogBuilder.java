/*
 * Builds a SuccessDialog with its message stored in a Bundle, and injectArguments copies the
 * message back into the fragment's message field. The message is required: injectArguments throws
 * IllegalStateException when the arguments are missing or lack the key.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

public final class SuccessDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public SuccessDialogBuilder(java.lang.CharSequence message) {
        mArguments.putCharSequence("message", message);
    }

    /**
     * Inject the supplied {@code fragment} with the current arguments.
     */
    public static final void injectArguments(SuccessDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
          throw new IllegalStateException("No arguments set. Have you setup this Fragment " +
              "with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("message")) {
          throw new IllegalStateException("required argument message is not set");
        }
        // A null message given to the constructor still has its key present, so it passes the
        // check and arrives as null.
        fragment.message = (java.lang.CharSequence) args.getCharSequence("message");
    }

    public SuccessDialog build() {
        SuccessDialog fragment = new SuccessDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

}
