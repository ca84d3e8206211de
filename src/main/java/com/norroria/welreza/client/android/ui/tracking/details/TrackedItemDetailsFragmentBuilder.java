/*
 * Packs four fragment arguments into a Bundle and reads them back into a
 * TrackedItemDetailsFragment's fields. The constructor fills the Bundle, and build() attaches it
 * to a new fragment. injectArguments later copies each value into a field, throwing
 * IllegalStateException at the first missing key.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.os.Bundle;

public final class TrackedItemDetailsFragmentBuilder {
    private final Bundle mArguments;

    /**
     * Every build() call sets this same Bundle object on its fragment, so fragments from one
     * builder share their arguments.
     */
    public TrackedItemDetailsFragmentBuilder(boolean addition, String barcode, boolean disabledMultiPlaceView, boolean enableEvaluating) {
        Bundle bundle = new Bundle();
        this.mArguments = bundle;
        bundle.putBoolean("addition", addition);
        bundle.putString("barcode", barcode);
        bundle.putBoolean("disabledMultiPlaceView", disabledMultiPlaceView);
        bundle.putBoolean("enableEvaluating", enableEvaluating);
    }

    /**
     * Checks run in a fixed order: disabledMultiPlaceView, barcode, addition, enableEvaluating.
     * Fields assigned before a failure stay assigned. For example, a bundle lacking only
     * "addition" leaves disabledMultiPlaceView and barcode set, then throws.
     */
    public static final void injectArguments(TrackedItemDetailsFragment trackedItemDetailsFragment) {
        Bundle bundle = trackedItemDetailsFragment.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("disabledMultiPlaceView")) {
                trackedItemDetailsFragment.disabledMultiPlaceView = bundle.getBoolean("disabledMultiPlaceView");
            } else {
                throw new IllegalStateException("required argument disabledMultiPlaceView is not set");
            }
            if (bundle.containsKey("barcode")) {
                // A null barcode given to the constructor still counts as present, because
                // putString stores the key even when the value is null.
                trackedItemDetailsFragment.barcode = bundle.getString("barcode");
                if (bundle.containsKey("addition")) {
                    trackedItemDetailsFragment.addition = bundle.getBoolean("addition");
                } else {
                    throw new IllegalStateException("required argument addition is not set");
                }
            } else {
                throw new IllegalStateException("required argument barcode is not set");
            }
            if (!bundle.containsKey("enableEvaluating")) {
                throw new IllegalStateException("required argument enableEvaluating is not set");
            }
            // The "enableEvaluating" value is stored in the fragment's showRating field.
            trackedItemDetailsFragment.showRating = bundle.getBoolean("enableEvaluating");
            return;
        }
        // Reached when the fragment was created without setArguments, for example by calling its
        // constructor directly instead of build().
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    public TrackedItemDetailsFragment build() {
        TrackedItemDetailsFragment trackedItemDetailsFragment = new TrackedItemDetailsFragment();
        trackedItemDetailsFragment.setArguments(this.mArguments);
        return trackedItemDetailsFragment;
    }
}
