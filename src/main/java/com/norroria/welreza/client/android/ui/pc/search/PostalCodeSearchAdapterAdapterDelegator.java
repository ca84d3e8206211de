/*
 * Routes the RecyclerView callbacks of PostalCodeSearchAdapter to its binder methods for the one
 * row kind it supports, the address suggestion row. checkBinderInterfaceImplemented should run
 * first, because the other two methods cast the adapter to PostalCodeSearchAdapterBinder without
 * checking. onCreateViewHolder inflates the row with the adapter's inflater, builds the holder and
 * lets the adapter initialise it. onBindViewHolder then picks the binder overload by the holder's
 * class and keeps no state of its own.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class PostalCodeSearchAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Fails at once with a clear message instead of a ClassCastException in a later create or bind
    // call.
    if (!(adapter instanceof PostalCodeSearchAdapterBinder)) {
      throw new RuntimeException("The adapter class PostalCodeSearchAdapter must implement the binder interface PostalCodeSearchAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Only view type 1 is handled below, so the count stays 1.
    return 1;
  }

  @SuppressLint("ResourceType")
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // The cast assumes the adapter is a PostalCodeSearchAdapter; any other adapter class throws
    // ClassCastException here.
    PostalCodeSearchAdapter ad = (PostalCodeSearchAdapter) adapter;

    // 1: address suggestion
    switch (viewType) {
      
      case 1:
        View view0 = ad.getInflater().inflate(R.layout.list_item_address_suggestion, parent, false);
        PostalCodeSearchAdapterHolders.ADDRESS_SUGGESTIONViewHolder vh0 = new PostalCodeSearchAdapterHolders.ADDRESS_SUGGESTIONViewHolder(view0);
        PostalCodeSearchAdapterBinder binder0 = (PostalCodeSearchAdapterBinder) adapter;
        binder0.initViewHolder(vh0, view0, parent);
        return vh0;
      

      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    PostalCodeSearchAdapterBinder binder = (PostalCodeSearchAdapterBinder) adapter;

    if (vh instanceof PostalCodeSearchAdapterHolders.ADDRESS_SUGGESTIONViewHolder) {
      binder.bindViewHolder((PostalCodeSearchAdapterHolders.ADDRESS_SUGGESTIONViewHolder) vh, position);
    } else
    

    
    // Not found
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
        + vh.toString());
  }

}
