/*
 * Routes RecyclerView callbacks for PostServiceGroupAdapter between two row kinds, using the
 * adapter's COMMON and HEADER values as view type numbers. COMMON rows inflate
 * list_item_post_service and HEADER rows inflate list_item_post_service_header. Creation only
 * builds the holder and calls no init step. Binding picks the bindViewHolder overload by holder
 * class, so the adapter must implement PostServiceGroupAdapterBinder, which
 * checkBinderInterfaceImplemented checks first.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class PostServiceGroupAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof PostServiceGroupAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class " + "PostServiceGroupAdapter" + " must implement the binder interface "
              + PostServiceGroupAdapterBinder.class.getSimpleName() + " ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // This count covers the COMMON and HEADER branches below.
    return 2;
  }

  @SuppressLint("ResourceType")
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter  adapter, ViewGroup  parent, int viewType) {
    PostServiceGroupAdapter ad = (PostServiceGroupAdapter) adapter;
    RecyclerView.ViewHolder holder = null;
    // COMMON and HEADER must hold distinct values: if they were equal, every row would take this
    // branch and no header holder would ever be created.
    if (viewType == ad.COMMON ) {
      View view = ad.getInflater().inflate(R.layout.list_item_post_service, parent, false);
      holder = new PostServiceGroupAdapterHolders.COMMONViewHolder(view);
    }
    else if (viewType == ad.HEADER ) {
      View view = ad.getInflater().inflate(R.layout.list_item_post_service_header, parent, false);
      holder = new PostServiceGroupAdapterHolders.HEADERViewHolder(view);
    }
    else {
      // Any number other than COMMON or HEADER stops creation here.
      throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    PostServiceGroupAdapterBinder binder = (PostServiceGroupAdapterBinder) adapter;

    // The bindViewHolder overload is chosen by holder class, with the position passed through
    // unchanged.
    if(vh instanceof PostServiceGroupAdapterHolders.COMMONViewHolder){
      binder.bindViewHolder((PostServiceGroupAdapterHolders.COMMONViewHolder) vh, position);
      return;
    }
    else if(vh instanceof PostServiceGroupAdapterHolders.HEADERViewHolder){
      binder.bindViewHolder((PostServiceGroupAdapterHolders.HEADERViewHolder) vh, position);
      return;
    }
    else{
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
    }
  }
}
