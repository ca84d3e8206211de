/*
 * Hosts the post office evaluation feedback form on top of PostOfficeFeedbackActivity. The static
 * methods build launch intents, one of them attaching a PostOfficeViewModel parcelable, and the
 * overrides supply the toolbar title, the fragment tag and the fragment instance.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeFeedbackActivity;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import ru.welreza.android.utils.ActivityUtils;

public final class PostOfficeEvaluationFeedbackActivity extends PostOfficeFeedbackActivity {

    /**
     * Package-prefixed key used both by newIntentWithPostOffice when writing the extra and by
     * createFragment when reading it back.
     */
    private static final String extraPostOffice = ActivityUtils.withPackagePrefix("EXTRA_POST_OFFICE");

    public static Intent newIntent(Context context) {
        return new Intent(context, PostOfficeEvaluationFeedbackActivity.class);
    }

    public static Intent newIntentWithPostOffice(Context context,
            PostOfficeViewModel postOffice) {
        return new Intent(context, PostOfficeEvaluationFeedbackActivity.class)
                .putExtra(extraPostOffice, postOffice);
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.feedback_post_office_evaluation_title);
    }

    @Override
    public String getFragmentTag() {
        return PostOfficeEvaluationFeedbackFragment.Companion.getTAG();
    }

    @Override
    public Fragment createFragment(Bundle savedInstanceState) {
        // Only the saved-state bundle is consulted here, so a first launch (null bundle) or a
        // bundle without the post office gives a fragment built with three null arguments.
        if (savedInstanceState != null) {
            PostOfficeViewModel postOffice = savedInstanceState.getParcelable(extraPostOffice);

            if (postOffice == null) {
                return PostOfficeEvaluationFeedbackFragment.newInstance(null, null, null);
            }

            // Otherwise the name, address and availability are copied out of the view model into
            // the fragment's arguments.
            return PostOfficeEvaluationFeedbackFragment.newInstance(postOffice.getName(),
                    postOffice.getAddress(), postOffice.getAvailable());
        } else {
            return PostOfficeEvaluationFeedbackFragment.newInstance(null, null, null);
        }
    }
}
