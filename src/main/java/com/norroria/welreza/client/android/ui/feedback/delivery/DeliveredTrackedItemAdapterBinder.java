package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter-side callbacks for the delivered item row: one runs once per created holder, and one
 * runs for each position it is bound to.
 */
public interface DeliveredTrackedItemAdapterBinder {

    void initViewHolder(final DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder holder, final View rootView, final ViewGroup parent);

    void bindViewHolder(final DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder holder, final int position);
}
