/*
 * Builds the correction fragment with an optional office argument and later copies that argument
 * into the fragment. withPostOffice stores the model under the postOfficeArg key in a single
 * Bundle, and build attaches that Bundle as the fragment's arguments. injectArguments reads the
 * same key back and calls setPostOfficeDetails.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;

public final class PostOfficeCorrectionFeedbackFragmentBuilder {
    private final Bundle arguments = new Bundle();

    public PostOfficeCorrectionFeedbackFragmentBuilder() {
    }

    public PostOfficeCorrectionFeedbackFragmentBuilder withPostOffice(
            PostOfficeDetailsViewModel postOffice) {
        arguments.putParcelable("postOfficeArg", postOffice);
        return this;
    }

    public PostOfficeCorrectionFeedbackFragment build() {
        PostOfficeCorrectionFeedbackFragment fragment =
                new PostOfficeCorrectionFeedbackFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static final void injectArguments(
            PostOfficeCorrectionFeedbackFragment fragment) {
        Bundle args = fragment.getArguments();
        // When there are no arguments or the key is absent, setPostOfficeDetails is not called at
        // all.
        if (args != null && args.containsKey("postOfficeArg")) {
            fragment.setPostOfficeDetails(args.getParcelable("postOfficeArg"));
        }
    }
}
