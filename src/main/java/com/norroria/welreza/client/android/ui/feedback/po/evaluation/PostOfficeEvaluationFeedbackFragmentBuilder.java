/*
 * Collects the fragment's three arguments into one Bundle under fixed string keys and attaches it
 * to a new or a given fragment. injectArguments later reads the same keys back into the fragment's
 * fields. The key strings in the setters and in injectArguments must match, or values never reach
 * the fields.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * A builder-style class to create {@link PostOfficeEvaluationFeedbackFragment}.
 */
public final class PostOfficeEvaluationFeedbackFragmentBuilder {
    /**
     * Both build methods pass this same Bundle object, so a builder used for several fragments
     * hands each of them the same instance.
     */
    private final Bundle mArguments = new Bundle();

    public PostOfficeEvaluationFeedbackFragmentBuilder addressArg(@NonNull String addressArg) {
        mArguments.putString("addressArg", addressArg);
        return this;
    }

    public PostOfficeEvaluationFeedbackFragmentBuilder pochtomatArg(boolean pochtomatArg) {
        mArguments.putBoolean("pochtomatArg", pochtomatArg);
        return this;
    }

    public PostOfficeEvaluationFeedbackFragmentBuilder postalCodeArg(@NonNull String postalCodeArg) {
        mArguments.putString("postalCodeArg", postalCodeArg);
        return this;
    }

    public static final void injectArguments(@NonNull PostOfficeEvaluationFeedbackFragment target) {
        Bundle args = target.getArguments();
        // Each key is checked separately, so a missing argument leaves its field at whatever value
        // it already had. A null Bundle, as on a fragment never given arguments, changes nothing.
        if (args != null && args.containsKey("pochtomatArg")) {
            target.mPochtomatArg = args.getBoolean("pochtomatArg");
        }
        if (args != null && args.containsKey("postalCodeArg")) {
            target.mPostalCodeArg = args.getString("postalCodeArg");
        }
        if (args != null && args.containsKey("addressArg")) {
            target.mAddressArg = args.getString("addressArg");
        }
    }

    /**
     * Creates a new instance using the arguments provided to this builder.
     */
    @NonNull
    public PostOfficeEvaluationFeedbackFragment build() {
        PostOfficeEvaluationFeedbackFragment fragment = new PostOfficeEvaluationFeedbackFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Inject the arguments into an existing fragment.
     */
    @NonNull
    public <F extends PostOfficeEvaluationFeedbackFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
