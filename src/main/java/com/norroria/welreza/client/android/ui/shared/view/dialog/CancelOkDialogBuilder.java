/*
 * Collects the arguments for a CancelOkDialog in a Bundle and later copies them back into the
 * fragment. The constructor stores the two required values, callback and message, and the setters
 * add optional texts. build attaches the Bundle to a new fragment. injectArguments reads it back,
 * throws when a required key is missing and applies each optional key only if it is present.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

public final class CancelOkDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public CancelOkDialogBuilder(CancelOkDialog.OnClickButton callback, String message2) {
        // The callback goes in through putParcelable, so it must be Parcelable and is read back
        // from the fragment's arguments.
        mArguments.putParcelable("callback", callback);
        mArguments.putString("message", message2);
    }

    /**
     * Inject the supplied {@code fragment} with the current arguments.
     */
    
    public static final void injectArguments(CancelOkDialog fragment) {
        final Bundle args = fragment.getArguments();
        // A fragment created without build has no arguments, so there is nothing to read.
        if (args == null) {
          throw new IllegalStateException("No arguments set. Have you setup this Fragment " +
              "with the corresponding FragmentArgs Builder? ");
        }
        // An optional key that was never set leaves the fragment's current value in place.
        if (args.containsKey("negativeButtonText")) {
          // The negative button text is applied through setDescription.
          fragment.setDescription((java.lang.CharSequence) args.getCharSequence("negativeButtonText"));
        }
        if (!args.containsKey("callback")) {
          throw new IllegalStateException("required argument callback is not set");
        }
        fragment.callback = (com.norroria.welreza.client.android.ui.shared.view.dialog.CancelOkDialog.OnClickButton) args.getParcelable("callback");
        if (!args.containsKey("message")) {
          throw new IllegalStateException("required argument message is not set");
        }
        // The required message goes straight into the mMessage field.
        fragment.mMessage = (java.lang.String) args.getString("message");
        if (args.containsKey("title")) {
          fragment.setTitle((java.lang.CharSequence) args.getCharSequence("title"));
        }
        if (args.containsKey("positiveButtonText")) {
          // The positive button text is applied through setMessage.
          fragment.setMessage((java.lang.CharSequence) args.getCharSequence("positiveButtonText"));
        }
    }

    public CancelOkDialog build() {
        CancelOkDialog fragment = new CancelOkDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }


    public CancelOkDialogBuilder setNegativeButtonText(java.lang.CharSequence value) {
        this.mArguments.putCharSequence("negativeButtonText", value);
        return this;
    }
    
    public CancelOkDialogBuilder setPositiveButtonText(java.lang.CharSequence value) {
        this.mArguments.putCharSequence("positiveButtonText", value);
        return this;
    }
    
    public CancelOkDialogBuilder setTitle(java.lang.CharSequence value) {
        this.mArguments.putCharSequence("title", value);
        return this;
    }
}
