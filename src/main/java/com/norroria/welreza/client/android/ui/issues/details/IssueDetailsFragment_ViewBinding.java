/*
 * Connects IssueDetailsFragment's fields to views in its layout by id and undoes it. The
 * constructor looks up every required view, casting where the field needs a specific type, wires
 * the rate button's click to onRateClick and builds the two grouped lists; unbind nulls each
 * field, detaches the click listener, and may run only once.
 */
package com.norroria.welreza.client.android.ui.issues.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedRatingBar;

public class IssueDetailsFragment_ViewBinding implements Unbinder {

    private IssueDetailsFragment fragment;

    private View rateButtonView;

    public IssueDetailsFragment_ViewBinding(final IssueDetailsFragment fragment, final View view) {

        this.fragment = fragment;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted description names the field in that error.
        fragment.mAnimator = Utils.findRequiredViewAsType(view, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
        fragment.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mCloseComment = Utils.findRequiredViewAsType(view, R.id.close_comment, "field 'mCloseComment'", TextView.class);
        fragment.mRatingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'mRatingBar'", AnimatedRatingBar.class);

        // The rate button is kept in rateButtonView as well, so unbind can still reach it after
        // the fragment's field is nulled.
        View mRateBtn = Utils.findRequiredView(view, R.id.rate_btn, "field 'mRateBtn' and method 'onRateClick'");
        fragment.mRateBtn = mRateBtn;
        rateButtonView = mRateBtn;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onRateClick only once.
        mRateBtn.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                fragment.onRateClick();

            }

        });

        fragment.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        fragment.mStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mStatus'", TextView.class);
        fragment.mLocation = Utils.findRequiredViewAsType(view, R.id.location, "field 'mLocation'", TextView.class);
        fragment.mSubject = Utils.findRequiredViewAsType(view, R.id.subject, "field 'mSubject'", TextView.class);
        // Label and divider fields are typed as plain View, so findRequiredView needs no cast.
        fragment.mDescriptionLabel = Utils.findRequiredView(view, R.id.description_label, "field 'mDescriptionLabel'");
        fragment.mDescription = Utils.findRequiredViewAsType(view, R.id.description, "field 'mDescription'", TextView.class);
        fragment.mPhotosLabel = Utils.findRequiredView(view, R.id.photos_label, "field 'mPhotosLabel'");
        fragment.mPhotos = Utils.findRequiredViewAsType(view, R.id.photos, "field 'mPhotos'", RecyclerView.class);
        fragment.mThanksView = Utils.findRequiredViewAsType(view, R.id.thank_you_label, "field 'mThanksView'", TextView.class);
        fragment.mCloseCommentDivider = Utils.findRequiredView(view, R.id.close_comment_divider, "field 'mCloseCommentDivider'");
        // close_comment is looked up again here, so the list and mCloseComment hold the same view;
        // rating_bar below is shared with mRatingBar in the same way.
        fragment.mCloseCommentViews = Utils.listOf(new View[]{
            Utils.findRequiredView(view, R.id.close_comment_label, "field 'mCloseCommentViews'"),
            Utils.findRequiredView(view, R.id.close_comment, "field 'mCloseCommentViews'")
        });
        fragment.mRatingViews = Utils.listOf(new View[]{
            Utils.findRequiredView(view, R.id.rating_label, "field 'mRatingViews'"),
            Utils.findRequiredView(view, R.id.rating_bar, "field 'mRatingViews'")
        });

    }

    @Override
    public void unbind() {

        final IssueDetailsFragment fragment = this.fragment;

        // A second unbind finds the reference already cleared and throws.
        if (fragment == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        this.fragment = null;
        fragment.mAnimator = null;
        fragment.mProgressBar = null;
        fragment.mSwipeRefreshLayout = null;
        fragment.mCloseComment = null;
        fragment.mRatingBar = null;
        fragment.mRateBtn = null;
        fragment.mTitle = null;
        fragment.mStatus = null;
        fragment.mLocation = null;
        fragment.mSubject = null;
        fragment.mDescriptionLabel = null;
        fragment.mDescription = null;
        fragment.mPhotosLabel = null;
        fragment.mPhotos = null;
        fragment.mThanksView = null;
        fragment.mCloseCommentDivider = null;
        fragment.mCloseCommentViews = null;
        fragment.mRatingViews = null;

        // The listener is removed through the saved reference because fragment.mRateBtn was nulled
        // above.
        rateButtonView.setOnClickListener(null);
        rateButtonView = null;

    }

}
