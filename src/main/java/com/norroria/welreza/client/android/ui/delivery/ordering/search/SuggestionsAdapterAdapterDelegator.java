/*
 * Routes the adapter calls of SuggestionsAdapter to its binder methods. onCreateViewHolder
 * inflates a suggestion row, wraps it in a holder, and lets the adapter attach listeners through
 * initViewHolder. onBindViewHolder forwards each bind to bindViewHolder. Only the single view type
 * VIEW_TYPE_SUGGESTION is handled, and any other view type or holder class ends in
 * IllegalArgumentException.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

/**
 * Adapter delegator for {@link SuggestionsAdapter}.
 */
public class SuggestionsAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof SuggestionsAdapterBinder)) {
      throw new RuntimeException("The adapter class "
          + SuggestionsAdapter.class.getSimpleName()
          + " must implement the binder interface "
          + SuggestionsAdapterBinder.class.getSimpleName()
          + " ");
    }
  }

  /**
   * Matches the one view type declared in SuggestionsAdapter.
   */
  @Override public int getViewTypeCount() {
    return 1;
  }

  @Override
  @SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The cast assumes the adapter is a SuggestionsAdapter and throws ClassCastException for any
    // other adapter class.
    SuggestionsAdapter ad = (SuggestionsAdapter) adapter;
    // The row is inflated with attachToRoot false so that RecyclerView attaches it itself.
    if(viewType == SuggestionsAdapter.VIEW_TYPE_SUGGESTION) {
      // Inflate Layout
      View view = ad.getInflater().inflate(R.layout.list_item_delivery_address_suggestion,parent,false);
      // Create ViewHolder
      SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder vh = new SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder(view);
      // Call init method
      SuggestionsAdapterBinder binder = (SuggestionsAdapterBinder) adapter;
      // The init step runs before the holder is returned, so click listeners exist before the
      // first bind.
      binder.initViewHolder(vh,view,parent);
      return vh;
    }
    throw new IllegalArgumentException("Unknown view type " + viewType);
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    SuggestionsAdapterBinder binder = (SuggestionsAdapterBinder) adapter;
    // Dispatch is by holder class, which the create step fixes for VIEW_TYPE_SUGGESTION.
    if(holder instanceof SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder){
      binder.bindViewHolder((SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder)holder,position);
      return;
    }
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
  }

}
