/*
 * RecyclerView item animator that takes over change animations for items a subclass marks as
 * rating changes. It fades two subclass-chosen views in or out over 200 ms, according to the
 * rating carried in a RatingBarInfo. recordPreLayoutInformation supplies that info: a change
 * arriving with exactly one payload uses the payload itself as the pre-layout holder info, which
 * animateChange later casts back. All other changes fall through to DefaultItemAnimator.
 */
package com.norroria.welreza.client.android.ui.shared.animator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseDeliveryEvaluationAnimator extends DefaultItemAnimator {
    /**
     * Fades a view from 0 to 1 with no end listener.
     */
    private void fadeIn(View view) {
        animateAlpha(true, view).start();
    }

    /**
     * Builds the animator used to show (visible = true) or hide a view.
     *
     * @param visible Whether the targetView should animate to visible or invisible
     * @param view    targetView that needs to be faded in or out
     * @return ViewPropertyAnimatorCompat passed to {@link ViewCompat#animate(View)}.
     */
    private ViewPropertyAnimatorCompat animateAlpha(boolean visible, View view) {
        // Showing resets alpha to 0 first, so the fade always starts fully transparent. Hiding
        // starts from whatever alpha the view already has.
        if (visible) {
            view.setAlpha(0f);
        }
        return ViewCompat.animate(view).alpha(visible ? 1f : 0f).setDuration(200);
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                       ItemHolderInfo oldHolderInfo, ItemHolderInfo newHolderInfo) {
        if (isRatingChange(oldHolder, oldHolderInfo)) {
            // isRatingChange must only return true when the info is a RatingBarInfo, or this cast
            // throws ClassCastException.
            RatingBarInfo ratingBarInfo = (RatingBarInfo) oldHolderInfo;
            // Both views come from oldHolder, and newHolder is left untouched on this path.
            final View primaryView = getPrimaryView(oldHolder);
            final View secondaryView = getSecondaryView(oldHolder);
            // Ratings 1 to 6 choose which views animate toward visible or hidden. Any other value,
            // including an unset 0, skips animation and calls dispatchChangeFinished straight away.
            switch (RatingBarInfo.getRating(ratingBarInfo)) {
                // Rating 1 fades both views in.
                case 1:
                    // In each case only one animation carries the listener, so dispatchChangeFinished(oldHolder, true)
                    // is reached from a single callback per change.
                    animateAlpha(true, primaryView).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            dispatchChangeFinished(oldHolder, true);
                        }
                    }).start();
                    animateAlpha(true, secondaryView).start();
                    break;
                // Rating 2 fades the primary view out and the secondary view in.
                case 2:
                    animateAlpha(false, primaryView).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            dispatchChangeFinished(oldHolder, true);
                        }
                    }).start();
                    fadeIn(secondaryView);
                    break;
                // Rating 3 fades both views out.
                case 3:
                    animateAlpha(false, primaryView).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            dispatchChangeFinished(oldHolder, true);
                        }
                    }).start();
                    animateAlpha(false, secondaryView).start();
                    break;
                // Rating 4 takes the same path as rating 2.
                case 4:
                    animateAlpha(false, primaryView).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            dispatchChangeFinished(oldHolder, true);
                        }
                    }).start();
                    fadeIn(secondaryView);
                    break;
                // Rating 5 fades out only the secondary view and leaves the primary view at its
                // current alpha.
                case 5:
                    animateAlpha(false, secondaryView).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            dispatchChangeFinished(oldHolder, true);
                        }
                    }).start();
                    break;
                // Rating 6 fades both views in, like rating 1.
                case 6:
                    animateAlpha(true, primaryView).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            dispatchChangeFinished(oldHolder, true);
                        }
                    }).start();
                    fadeIn(secondaryView);
                    break;
                default:
                    dispatchChangeFinished(oldHolder, true);
                    break;
            }
            // Returning false tells RecyclerView there is no pending work for
            // runPendingAnimations, since every animation here has already started.
            return false;
        }
        // Changes that are not rating changes get DefaultItemAnimator's own change handling.
        return super.animateChange(oldHolder, newHolder, oldHolderInfo, newHolderInfo);
    }

    /**
     * Chooses which changes are animated here. oldHolder and the recorded pre-layout info are the
     * inputs.
     */
    protected abstract boolean isRatingChange(RecyclerView.ViewHolder oldHolder, ItemHolderInfo itemHolderInfo);

    @Override
    public ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        // A single payload on a change carries the prepared holder info
        if (changeFlags == FLAG_CHANGED && payloads.size() == 1) {
            // The payload must be an ItemHolderInfo, such as a RatingBarInfo, or this cast fails.
            // RecyclerView then passes this object back as oldHolderInfo to animateChange.
            return (ItemHolderInfo) payloads.get(0);
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * View faded for ratings 1, 2, 3, 4 and 6.
     */
    protected abstract View getPrimaryView(RecyclerView.ViewHolder holder);

    /**
     * View faded for every rating from 1 to 6.
     */
    protected abstract View getSecondaryView(RecyclerView.ViewHolder holder);

    public static class RatingBarInfo extends ItemHolderInfo {
        private int rating;

        /**
         * Static package-level reader that animateChange uses to pick its branch.
         */
        static int getRating(RatingBarInfo rbi) {
            return rbi.rating;
        }
    }
}
