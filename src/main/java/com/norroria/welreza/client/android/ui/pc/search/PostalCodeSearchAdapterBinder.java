/*
 * Contract the adapter fulfils for address suggestion rows: initViewHolder runs once per created
 * holder, bindViewHolder on each bind with the row position.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.view.View;
import android.view.ViewGroup;

public interface PostalCodeSearchAdapterBinder {

  void initViewHolder(PostalCodeSearchAdapterHolders.ADDRESS_SUGGESTIONViewHolder vh, View itemView, ViewGroup parent);
  
  
  void bindViewHolder(PostalCodeSearchAdapterHolders.ADDRESS_SUGGESTIONViewHolder vh, int position);
  
}
