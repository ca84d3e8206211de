/*
 * Holds the view holder for an address suggestion row, which looks up its divider, address text
 * and metro flag image once so that binding can reuse them.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;

public class PostalCodeSearchAdapterHolders {

  /**
   * Private, so the outer class serves only as a namespace for the nested holder.
   */
  private PostalCodeSearchAdapterHolders() {
    // Hide constructor
  }

  @SuppressLint("ResourceType")
  static public class ADDRESS_SUGGESTIONViewHolder extends RecyclerView.ViewHolder {
    
    public View divider;

    public TextView address;

    public ImageView metroFlag;

    public ADDRESS_SUGGESTIONViewHolder(View view) {
      super(view);
      // findViewById returns null for an id missing from the inflated layout, so a field would
      // stay null here rather than fail.
      divider = (View) view.findViewById(R.id.divider); 

      address = (TextView) view.findViewById(R.id.item_address_suggestion); 

      metroFlag = (ImageView) view.findViewById(R.id.item_address_suggestion_metro_flag); 

    }
  }
  
  
  
}
