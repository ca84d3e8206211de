/*
 * Shows one issue's details and forwards user actions to IssueDetailsPresenter, which fills the
 * screen back through the IssueDetailsView methods. A ViewAnimator switches between a progress bar
 * and a swipe-to-refresh content pane; refresh, rating changes, rate clicks and photo clicks each
 * call the presenter. Most setters also record what they show in mState, which is saved with the
 * instance state so the loaded details and visible sections outlive recreation. While attached it
 * registers a back handler with the host BaseActivity, so back and up go through
 * feedbackController when the screen was opened from issue creation.
 */
package com.norroria.welreza.client.android.ui.issues.details;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.b.c.a.f;
import com.c.a.b.d_2;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.base.view.activity.ToolbarProvider;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.feedback.po.ImageUriAdapter;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssuePresenter;
import com.norroria.welreza.client.android.ui.issues.details.model.IssueDetailsData;
import com.norroria.welreza.client.android.ui.issues.details.model.IssueDetailsState;
import com.norroria.welreza.client.android.ui.shared.BackHandler;
import com.norroria.welreza.client.android.ui.shared.decoration.ItemSpacingDecoration;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedRatingBar;

import icepick.State;

import java.util.List;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.ThrowingRunnable;
import ru.welreza.android.utils.ViewUtils;

public class IssueDetailsFragment extends BaseFragment
    implements IssueDetailsView, ImageUriAdapter.OnImageActionListener {

    /**
     * Used as the fragment tag when IssueDetailsActivity builds this fragment.
     */
    public static final String TAG = IssueDetailsFragment.class.getName();

    @BindView(R.id.animator)
    ViewAnimator mAnimator;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.close_comment)
    TextView mCloseComment;
    @BindView(R.id.rating_bar)
    AnimatedRatingBar mRatingBar;
    @BindView(R.id.rate_btn)
    View mRateBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.subject)
    TextView mSubject;
    @BindView(R.id.description_label)
    View mDescriptionLabel;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.photos_label)
    View mPhotosLabel;
    @BindView(R.id.photos)
    RecyclerView mPhotos;
    @BindView(R.id.thank_you_label)
    TextView mThanksView;
    @BindView(R.id.close_comment_divider)
    View mCloseCommentDivider;

    /**
     * Each list pairs a label with its content view so one visibility call toggles both;
     * close_comment is bound both here and as mCloseComment.
     */
    @BindViews ({ R.id.close_comment_label, R.id.close_comment }) List<View> mCloseCommentViews;
    @BindViews ({ R.id.rating_label, R.id.rating_bar }) List<View> mRatingViews;

    /**
     * initViews passes imageLoader and photoAdapter to the photo list, so both must be set before
     * it runs; feedbackController handles back navigation and the photo gallery.
     */
    d_2 imageLoader;
    ImageUriAdapter photoAdapter;
    IssuePresenter feedbackController;
    /**
     * Returned to the presenter through getIssueId and isFromPush; fromCreation decides whether
     * this fragment takes over back presses.
     */
    String issueId;
    boolean fromCreation;
    boolean fromPush;

    /**
     * Saved and restored by IssueDetailsFragment$$Icepick; the setters record in it the displayed
     * child (0 for progress, 1 for content), the refresh flag, section visibility and the last
     * details, and getDetails reads the details back.
     */
    @State IssueDetailsState mState = new IssueDetailsState();

    /**
     * Taken from the host in initViews and cleared in onDetach; setToolbarTitle uses it, so it
     * only works in between.
     */
    private Toolbar toolbar;

    private final BackHandler backHandler = new BackHandler() {

        @Override
        public boolean onBackPressed() {

            // Only a screen opened from issue creation handles back itself, sending it to
            // feedbackController and returning true; otherwise it returns false and leaves the
            // press to the activity.
            if (fromCreation) {
                feedbackController.navigateBack();
                return true;
            }

            return false;
        }

        @Override
        public boolean onNavigateUp() {

            // Up navigation follows exactly the same rule as back.
            return onBackPressed();

        }

    };

    /**
     * One shared instance, so removeCallbacks in the thank-you methods can cancel a hide that is
     * still pending.
     */
    private final Runnable hideThanksRunnable = new ThrowingRunnable() {

        @Override
        protected void execute() throws Throwable {

            showThanks(false);

        }

    };

    private void showThanks(boolean visible) {
        ViewUtils.setVisible(mThanksView, visible);
    }

    public static Fragment newInstance(
        final String issueId,
        final boolean windowMode,
        final boolean fromPush
    ) {

        // The activity passes its creation flag as the second argument.
        return new IssueDetailsFragmentBuilder(windowMode, fromPush, issueId).build();

    }

    @Override
    public int getScreenNameRes() {

        return R.string.ym_location_issue_details;

    }

    @Override
    public int getLayoutRes() {

        return R.layout.fragment_issue_details;

    }

    @Override
    public void initViews(final View rootView) {

        super.initViews(rootView);

        // Keep a reference to the Toolbar to set its title later.
        toolbar = ((ToolbarProvider) getActivity()).getToolbar();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.rp_blue, R.color.rp_blue_light);
        // A pull to refresh goes to the presenter's onRefresh, which reloads from the cached use
        // case.
        mSwipeRefreshLayout.setOnRefreshListener(() -> ((IssueDetailsPresenter) getPresenter()).onRefresh());

        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {

            // Only user changes reach the presenter, so setRating calls made while applying
            // details do not re-evaluate the rate button.
            if (fromUser) {
                ((IssueDetailsPresenter) getPresenter()).onRatingChanged(rating);
            }

        });

        mPhotos.setHasFixedSize(true);
        // Photos scroll horizontally; setHasFixedSize tells RecyclerView that adapter changes do
        // not alter its own size.
        mPhotos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPhotos.a(new ItemSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.normal_margin)));
        mPhotos.setAdapter(photoAdapter);
        mPhotos.setNestedScrollingEnabled(true); // Enable nested scrolling
        mPhotos.setFocusableInTouchMode(false);
        mPhotos.setFocusable(false);

        // Setting this fragment as callback routes photo taps to onImageClick.
        photoAdapter.setImageLoader(imageLoader);
        photoAdapter.setCallback(this);

    }

    @Override
    public void injectDependencies() {

        super.injectDependencies();

        ((IssueComponent) getComponent(IssueComponent.class)).inject(this);

    }

    /**
     * Fetches the presenter from the IssueComponent; createPresenter returns it, and the casts of
     * getPresenter elsewhere in this class rely on that.
     */
    public IssueDetailsPresenter providePresenter() {

        return ((IssueComponent) getComponent(IssueComponent.class)).issueDetailsPresenter();

    }

    @Override
    public f createPresenter() {

        return providePresenter();

    }

    /**
     * Registers the back handler with the host activity; onDetach removes it again so the handler
     * does not outlive the attachment.
     */
    @Override
    public void onAttach(final Activity activity) {

        super.onAttach(activity);
        ((BaseActivity) activity).addBackHandler(backHandler);

    }

    @Override
    public void onDetach() {

        // Drops the toolbar reference and unregisters the back handler before the superclass
        // detaches, while getActivity still returns the host.
        toolbar = null;
        ((BaseActivity) getActivity()).removeBackHandler(backHandler);
        super.onDetach();

    }

    @Override
    public void onImageRemoved(final Uri imageUri) {
    }

    /**
     * A tapped photo's adapter position goes to the presenter, which turns all photos into URL
     * strings and opens the gallery at that index.
     */
    @Override
    public void onImageClick(final int position) {

        ((IssueDetailsPresenter) getPresenter()).openPhotoGallery(position);

    }

    /**
     * Reached through the debounced click listener set in IssueDetailsFragment_ViewBinding.
     */
    @OnClick(R.id.rate_btn)
    public void onRateClick() {

        ((IssueDetailsPresenter) getPresenter()).onRateClick();

    }

    // region: IssueDetailsView

    @Override
    public void setTitle(final CharSequence title) {

        mTitle.setText(title);

    }

    @Override
    public void setSubject(final CharSequence subject) {

        mSubject.setText(subject);

    }

    @Override
    public void setStatus(final CharSequence status) {

        mStatus.setText(status);

    }

    @Override
    public void setLocation(final CharSequence location) {

        mLocation.setText(location);

    }

    @Override
    public void setDescription(final CharSequence description) {

        mDescription.setText(description);

    }

    @Override
    public void setDescriptionVisible(final boolean visible) {

        // The description, close comment, photos and rate button setters record their choice in
        // mState; the divider and rating setters do not.
        mState.setDescriptionVisible(visible);

        ViewUtils.setVisible(mDescriptionLabel, visible);
        ViewUtils.setVisible(mDescription, visible);

    }

    @Override
    public void setCloseCommentText(final CharSequence closeComment) {

        mCloseComment.setText(closeComment);

    }

    @Override
    public void setCloseCommentVisible(final boolean visible) {

        mState.setCloseCommentVisible(visible);

        for (View v : mCloseCommentViews) {

            ViewUtils.setVisible(v, visible);

        }

    }

    @Override
    public void setCloseCommentDividerVisible(final boolean visible) {

        ViewUtils.setVisible(mCloseCommentDivider, visible);

    }

    @Override
    public void setRatingVisible(final boolean visible) {

        for (View view : mRatingViews) {

            ViewUtils.setVisible(view, visible);

        }

    }

    @Override
    public void setPhotosVisible(final boolean visible) {

        mState.setPhotosVisible(visible);

        ViewUtils.setVisible(mPhotosLabel, visible);
        ViewUtils.setVisible(mPhotos, visible);

    }

    @Override
    public int getRating() {

        // The float rating is truncated, so a bar showing 3.5 reports 3.
        return (int) mRatingBar.getRating();

    }

    @Override
    public void setRating(final int rating) {

        mRatingBar.setRating(rating);

    }

    @Override
    public void setRateButtonVisible(final boolean visible) {

        mState.setRateButtonVisible(visible);

        ViewUtils.setVisible(mRateBtn, visible);

    }

    @Override
    public void setToolbarTitle(final CharSequence title) {

        toolbar.setTitle(title);

    }

    @Override
    public void showProgress() {

        // Index 0 in mState marks progress; the switch is skipped when the progress bar is already
        // the displayed child.
        mState.setDisplayedView(0);

        if (mAnimator.getDisplayedChild() != mAnimator.indexOfChild(mProgressBar)) {

            mAnimator.setDisplayedChild(mAnimator.indexOfChild(mProgressBar));

        }

    }

    @Override
    public void showFeedbackWillBeSent() {

        // The presenter picks this message when there is no connection; the text is set before the
        // label is made visible.
        mThanksView.setText(R.string.thank_you_feedback_will_be_sent);

        showThanks(true);

        // The label hides after 2400 ms. Each call replaces any hide still pending.
        mThanksView.removeCallbacks(hideThanksRunnable);
        mThanksView.postDelayed(hideThanksRunnable, 2400L);

    }

    @Override
    public void showFeedbackSent() {

        mThanksView.setText(R.string.thank_you_feedback_has_been_sent);

        showThanks(true);

        // Same timed hide as showFeedbackWillBeSent: a second message within 2400 ms restarts the
        // countdown.
        mThanksView.removeCallbacks(hideThanksRunnable);
        mThanksView.postDelayed(hideThanksRunnable, 2400L);

    }

    @Override
    public void showContent() {

        // Index 1 in mState marks the content pane.
        mState.setDisplayedView(1);

        if (mAnimator.getDisplayedChild() != mAnimator.indexOfChild(mSwipeRefreshLayout)) {

            mAnimator.setDisplayedChild(mAnimator.indexOfChild(mSwipeRefreshLayout));

        }

    }

    @Override
    public void setRefreshing(final boolean refreshing) {

        mState.setRefreshing(refreshing);

        mSwipeRefreshLayout.setRefreshing(refreshing);

    }

    @Override
    public void showDetails(final IssueDetailsData issueDetailsData) {

        // Stored first so getDetails, used by onRatingChanged and openPhotoGallery, already sees
        // these details; the adapter then receives their photo URIs.
        mState.setDetails(issueDetailsData);

        photoAdapter.setImageUris(issueDetailsData.getPhotos());

    }

    @Override
    public void showPhotoGallery(final int startIndex, final List<String> imageUrls) {

        // The controller takes the URL list first and the start index second.
        feedbackController.openPhotoGallery(imageUrls, startIndex);

    }

    @Override
    public boolean isFromPush() {

        return fromPush;
    }

    @Override
    public String getIssueId() {
        return this.issueId;
    }

    @Override
    public IssueDetailsData getDetails() {

        // Returns whatever showDetails last stored, including after mState is restored.
        return mState.getDetails();

    }

    // endregion

}
