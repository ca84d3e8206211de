/*
 * Gives BaseDeliveryEvaluationAnimator the delivered-item row's views and decides which changes it
 * handles. It casts the generic holder to the row holder and returns the divider, the evaluate
 * button and the complaints container.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norroria.welreza.client.android.ui.shared.animator.BaseDeliveryEvaluationAnimator;

public class DeliveredTrackedItemAnimator extends BaseDeliveryEvaluationAnimator{

    @Override
    protected View getDivider(@NonNull RecyclerView.ViewHolder holder) {
        // The cast assumes every holder passed in is the row holder; any other class throws
        // ClassCastException.
        return ((DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder) holder).divider;
    }

    @Override
    protected View getEvaluateBtn(@NonNull RecyclerView.ViewHolder holder) {
        return ((DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder) holder).evaluateBtn;
    }

    @Override
    protected View getComplaintContainer(@NonNull RecyclerView.ViewHolder holder) {
        return ((DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder) holder).complaintsContainer;
    }

    @Override
    protected boolean isRatingBarChanging(@NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo) {
        // Only row holders whose pre-layout info is a RatingBarInfo count as rating-bar changes.
        // Both checks use instanceof, so other holders and other info types return false, and the
        // getters above are never reached for them.
        return holder instanceof DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder
                && preInfo instanceof BaseDeliveryEvaluationAnimator.RatingBarInfo;
    }
}
