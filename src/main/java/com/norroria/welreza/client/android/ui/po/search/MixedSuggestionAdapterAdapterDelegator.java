/*
 * Routes RecyclerView callbacks for MixedSuggestionAdapter by view type. View type 1 inflates an
 * address-suggestion row and view type 2 a post-office-suggestion row, and each row is wrapped in
 * its matching holder. Right after creating a holder it passes the holder to the adapter's
 * initViewHolder. On bind it picks the bindViewHolder overload by the holder's runtime class. Both
 * steps cast the adapter to MixedSuggestionAdapterBinder, which checkBinderInterfaceImplemented
 * checks first.
 */
package com.norroria.welreza.client.android.ui.po.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class MixedSuggestionAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Failing here with a clear message is better than the ClassCastException that every later
    // cast to the binder interface would throw in the middle of layout.
    if (!(adapter instanceof MixedSuggestionAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class " + "MixedSuggestionAdapter" + " must implement the binder interface "
              + MixedSuggestionAdapterBinder.class.getSimpleName() + " ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Must match the two branches in onCreateViewHolder, so adding a row kind means changing both
    // places.
    return 2;
  }

  @SuppressLint("ResourceType")
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter  adapter, ViewGroup  parent, int viewType) {
    // The cast is needed to reach getInflater; a different adapter class here fails with
    // ClassCastException.
    MixedSuggestionAdapter ad = (MixedSuggestionAdapter) adapter;
    RecyclerView.ViewHolder holder = null;
    if (viewType == 1 ) {
      // Passing the parent with attachToRoot false gives the row layout params from the
      // RecyclerView but leaves attaching it to the RecyclerView itself.
      View view = ad.getInflater().inflate(R.layout.list_item_address_suggestion, parent, false);
      holder = new MixedSuggestionAdapterHolders.ADDRESS_SUGGESTIONViewHolder(view);
      ((MixedSuggestionAdapterBinder) adapter).initViewHolder( (MixedSuggestionAdapterHolders.ADDRESS_SUGGESTIONViewHolder) holder,view,parent);
    }
    else if (viewType == 2 ) {
      View view = ad.getInflater().inflate(R.layout.list_item_post_office_suggestion, parent, false);
      holder = new MixedSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder(view);
      ((MixedSuggestionAdapterBinder) adapter).initViewHolder( (MixedSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder) holder,view,parent);
    }
    else {
      // Any other number, for example 0 or 3, has no layout, so creation stops here.
      throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    MixedSuggestionAdapterBinder binder = (MixedSuggestionAdapterBinder) adapter;

    // Dispatch goes by holder class rather than view type, and the position is passed through
    // unchanged.
    if(vh instanceof MixedSuggestionAdapterHolders.ADDRESS_SUGGESTIONViewHolder){
      binder.bindViewHolder((MixedSuggestionAdapterHolders.ADDRESS_SUGGESTIONViewHolder) vh, position);
      return;
    }
    else if(vh instanceof MixedSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder){
      binder.bindViewHolder((MixedSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder) vh, position);
      return;
    }
    else{
      // Only reached if a holder of some other class was bound through this delegator.
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
    }
  }
}
