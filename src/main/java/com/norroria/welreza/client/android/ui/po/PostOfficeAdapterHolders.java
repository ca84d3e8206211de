/*
 * Holds the view holders for post office rows and the load more button row. Each constructor finds
 * its child views once by id, so binding reuses them without repeated lookups. The private
 * constructor leaves the outer class as a namespace only.
 */
package com.norroria.welreza.client.android.ui.po;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.norroria.welreza.client.android.R;

public class PostOfficeAdapterHolders {

  private PostOfficeAdapterHolders() {
    // Hide constructor
  }

  @SuppressLint("ResourceType")
  static public class POST_OFFICEViewHolder extends RecyclerView.ViewHolder {
    
    public View content;

    public View divider;

    public TextView title;

    public TextView supportingLabel;

    public TextView snippet1;

    public TextView snippet2;

    public POST_OFFICEViewHolder(View view) {
      super(view);
      // findViewById returns null for an id missing from the layout, so such a field stays null
      // rather than failing here.
      content = (View) view.findViewById(R.id.content); 

      divider = (View) view.findViewById(R.id.divider); 

      title = (TextView) view.findViewById(R.id.text_title); 

      supportingLabel = (TextView) view.findViewById(R.id.text_supporting_label); 

      snippet1 = (TextView) view.findViewById(R.id.text_snippet_1); 

      snippet2 = (TextView) view.findViewById(R.id.text_snippet_2); 

    }
  }
  
  
  @SuppressLint("ResourceType")
  static public class LOAD_MORE_BUTTONViewHolder extends RecyclerView.ViewHolder {
    
    /**
     * Because of the cast, the view with id load_more_content must be a ViewAnimator, or the
     * constructor throws ClassCastException.
     */
    public ViewAnimator content;

    public View button;

    public View progress;

    public LOAD_MORE_BUTTONViewHolder(View view) {
      super(view);
      content = (ViewAnimator) view.findViewById(R.id.load_more_content); 

      button = (View) view.findViewById(R.id.load_more_btn); 

      progress = (View) view.findViewById(R.id.load_more_progress); 

    }
  }
  
  
}
