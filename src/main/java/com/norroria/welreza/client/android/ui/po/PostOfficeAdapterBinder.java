/*
 * Callbacks PostOfficeAdapter must implement, with one init and one bind overload per row holder.
 * init runs once when the delegator creates a holder, and bind runs on each bind with the adapter
 * position.
 */
package com.norroria.welreza.client.android.ui.po;

import android.view.View;
import android.view.ViewGroup;

public interface PostOfficeAdapterBinder {

  void initViewHolder(PostOfficeAdapterHolders.POST_OFFICEViewHolder vh, View itemView, ViewGroup parent);
  
  
  void bindViewHolder(PostOfficeAdapterHolders.POST_OFFICEViewHolder vh, int position);
  
  void initViewHolder(PostOfficeAdapterHolders.LOAD_MORE_BUTTONViewHolder vh, View itemView, ViewGroup parent);
  
  
  void bindViewHolder(PostOfficeAdapterHolders.LOAD_MORE_BUTTONViewHolder vh, int position);
  
}
