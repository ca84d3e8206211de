/*
 * Does the view-type dispatch for DeliveredTrackedItemAdapter. It checks that the adapter
 * implements DeliveredTrackedItemAdapterBinder. It inflates the single row layout into the
 * matching holder and hands creation and binding to that binder interface.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class DeliveredTrackedItemAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(final SupportAnnotatedAdapter adapter) {
        // Fails early with a RuntimeException, so a wrong adapter class is found before any cast
        // below.
        if (!(adapter instanceof DeliveredTrackedItemAdapterBinder)) {
            throw new RuntimeException("The adapter class DeliveredTrackedItemAdapter must implement the binder interface DeliveredTrackedItemAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // One type is declared, but the only value onCreateViewHolder accepts is 1, not 0.
        return 1;
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(final SupportAnnotatedAdapter adapter, final ViewGroup parent, final int viewType) {
        DeliveredTrackedItemAdapter ad = (DeliveredTrackedItemAdapter) adapter;
        // Any view type other than 1 throws IllegalArgumentException, so the adapter must report 1
        // for every row.
        switch (viewType) {
            case 1: {
                //Layout resource to initialize ViewHolder "DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder"
                View v = ad.getInflater().inflate(R.layout.layout_delivered_tracked_item, parent, false);
                DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder vh = new DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder(v);
                DeliveredTrackedItemAdapterBinder binder = (DeliveredTrackedItemAdapterBinder) adapter;
                // Lets the adapter set up listeners or one-time state on the new holder before it
                // is first bound.
                binder.initViewHolder(vh, v, parent);
                return vh;
            }

            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final SupportAnnotatedAdapter adapter, final RecyclerView.ViewHolder holder, final int position) {
        DeliveredTrackedItemAdapterBinder binder = (DeliveredTrackedItemAdapterBinder) adapter;
        // Only holders created above can be bound; any other holder class throws instead of being
        // skipped.
        if (holder instanceof DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder) {
            binder.bindViewHolder((DeliveredTrackedItemAdapterHolders.DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
