/*
 * Packs an optional title, message and negative and positive button texts into a Bundle for a
 * LocationSettingsDialog. injectArguments copies whichever keys are present back onto the
 * fragment. A missing Bundle or key is not an error here; the field keeps its current value.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

public final class LocationSettingsDialogBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Inject the supplied {@code fragment} with the current arguments.
     */
    public static final void injectArguments(LocationSettingsDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("negativeButtonText")) {
            // The negative button text is applied through setDescription.
            fragment.setDescription((java.lang.CharSequence) args.getCharSequence("negativeButtonText"));
        }
        if (args != null && args.containsKey("message")) {
            // The message goes to setMessage2, the text shown in the dialog body.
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
     * Any setter left uncalled leaves its key out, so injectArguments skips that field.
     */
    public LocationSettingsDialog build() {
        LocationSettingsDialog fragment = new LocationSettingsDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public LocationSettingsDialogBuilder setMessage(java.lang.CharSequence value) {
        mArguments.putCharSequence("message", value);
        return this;
    }
    
    public LocationSettingsDialogBuilder setNegativeButtonText(java.lang.CharSequence value) {
        mArguments.putCharSequence("negativeButtonText", value);
        return this;
    }
    
    public LocationSettingsDialogBuilder setPositiveButtonText(java.lang.CharSequence value) {
        mArguments.putCharSequence("positiveButtonText", value);
        return this;
    }

    public LocationSettingsDialogBuilder setTitle(java.lang.CharSequence value) {
        mArguments.putCharSequence("title", value);
        return this;
    }
}
