/*
 * Gives the delivery-evaluation base animator the views it animates inside the rating-panel row of
 * the tracked item details list. The three getters cast the holder to the rating-panel holder, so
 * they throw ClassCastException for any other holder type. isRatingBarChanging returns true only
 * when the old holder is that type and the post-layout info is a RatingBarInfo.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norroria.welreza.client.android.ui.shared.animator.BaseDeliveryEvaluationAnimator;

public class TrackedItemAnimator extends BaseDeliveryEvaluationAnimator {

    @Override
    protected View getDivider(@NonNull RecyclerView.ViewHolder viewHolder) {
        return ((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder) viewHolder).bottomDivider;
    }

    @Override
    protected View getEvaluateBtn(@NonNull RecyclerView.ViewHolder viewHolder) {
        return ((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder) viewHolder).evaluateBtn;
    }

    @Override
    protected View getComplaintContainer(@NonNull RecyclerView.ViewHolder viewHolder) {
        return ((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder) viewHolder).complaintsContainer;
    }

    @Override
    protected boolean isRatingBarChanging(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        return oldHolder instanceof TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder
                && postLayoutInfo instanceof BaseDeliveryEvaluationAnimator.RatingBarInfo;
    }
}
