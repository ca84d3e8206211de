/*
 * Routes the adapter callbacks of PostOfficeAdapter to its binder for two row kinds, post office
 * rows and a load more button row. checkBinderInterfaceImplemented should run first, since the
 * other methods cast the adapter to PostOfficeAdapterBinder without checking. onCreateViewHolder
 * maps view type 1 to the post office layout and type 2 to the load more layout, then hands the
 * new holder to the matching initViewHolder. onBindViewHolder picks the bindViewHolder overload by
 * the holder's class.
 */
package com.norroria.welreza.client.android.ui.po;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class PostOfficeAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof PostOfficeAdapterBinder)) {
      throw new RuntimeException("The adapter class PostOfficeAdapter must implement the binder interface PostOfficeAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Must match the cases in onCreateViewHolder. Types are numbered from 1, so type 0 or 3
    // reaches the default branch and throws.
    return 2;
  }

  @SuppressLint("ResourceType")
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    PostOfficeAdapter ad = (PostOfficeAdapter) adapter;

    // 1: post office, 2: load more button
    switch (viewType) {
      
      case 1:
        // attachToRoot is false so the parent's layout params apply while RecyclerView does the
        // attaching itself.
        View view0 = ad.getInflater().inflate(R.layout.list_item_post_office, parent, false);
        PostOfficeAdapterHolders.POST_OFFICEViewHolder vh0 = new PostOfficeAdapterHolders.POST_OFFICEViewHolder(view0);
        PostOfficeAdapterBinder binder0 = (PostOfficeAdapterBinder) adapter;
        binder0.initViewHolder(vh0, view0, parent);
        return vh0;
      
      
      case 2:
        View view1 = ad.getInflater().inflate(R.layout.list_item_load_more_button, parent, false);
        PostOfficeAdapterHolders.LOAD_MORE_BUTTONViewHolder vh1 = new PostOfficeAdapterHolders.LOAD_MORE_BUTTONViewHolder(view1);
        PostOfficeAdapterBinder binder1 = (PostOfficeAdapterBinder) adapter;
        binder1.initViewHolder(vh1, view1, parent);
        return vh1;
      

      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    PostOfficeAdapterBinder binder = (PostOfficeAdapterBinder) adapter;

    if (vh instanceof PostOfficeAdapterHolders.POST_OFFICEViewHolder) {
      binder.bindViewHolder((PostOfficeAdapterHolders.POST_OFFICEViewHolder) vh, position);
    } else
    
    if (vh instanceof PostOfficeAdapterHolders.LOAD_MORE_BUTTONViewHolder) {
      // For example, a holder created for type 2 is a LOAD_MORE_BUTTONViewHolder, so it is bound
      // here at its position; any other holder class falls through to the exception.
      binder.bindViewHolder((PostOfficeAdapterHolders.LOAD_MORE_BUTTONViewHolder) vh, position);
    } else
    

    
    // Not found
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
        + vh.toString());
  }

}
