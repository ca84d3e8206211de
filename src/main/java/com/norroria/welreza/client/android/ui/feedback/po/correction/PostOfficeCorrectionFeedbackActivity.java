/*
 * Activity that opens the post office correction feedback screen, either empty or pre-filled with
 * an office. createIntentWithOffice stores the parcelable view model under an extra key built by
 * ActivityUtils.withPackagePrefix. createFragment reads the model back from the given extras and
 * passes it to the fragment builder, which stores it again under its own fragment argument key.
 * The toolbar title comes from a string resource and the fragment tag from the fragment class.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeFeedbackActivity;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;

import ru.welreza.android.utils.ActivityUtils;

public final class PostOfficeCorrectionFeedbackActivity extends PostOfficeFeedbackActivity {
    private static final String postOfficeExtraKey
            = ActivityUtils.withPackagePrefix("EXTRA_POST_OFFICE");

    public static Intent createIntent(Context context) {
        return new  Intent(context, PostOfficeCorrectionFeedbackActivity.class);
    }

    public static Intent createIntentWithOffice(Context context,
                                                PostOfficeDetailsViewModel postOffice) {
        Intent i = new Intent(context, PostOfficeCorrectionFeedbackActivity.class);
        i.putExtra(postOfficeExtraKey, postOffice);
        return i;
    }

    @Override
    public Fragment createFragment(Bundle extras) {
        PostOfficeCorrectionFeedbackFragmentBuilder builder
                = new PostOfficeCorrectionFeedbackFragmentBuilder();
        // If the extras are null or hold no office, the builder is not given a model, so the
        // fragment is built with empty arguments.
        if (extras != null) {
            PostOfficeDetailsViewModel postOffice = extras.getParcelable(postOfficeExtraKey);
            if (postOffice != null) {
                builder.withPostOffice(postOffice);
            }
        }
        return builder.build();
    }

    @Override
    public String getFragmentTag() {
        return PostOfficeCorrectionFeedbackFragment.fragmentTag();
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(com.norroria.welreza.client.android.R.string.feedback_post_office_correction_title);
    }
}
