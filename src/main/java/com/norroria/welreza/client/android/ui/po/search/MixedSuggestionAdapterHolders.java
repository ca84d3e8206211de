/*
 * Holds the two row holders used by MixedSuggestionAdapter. Each holder looks up its child views
 * once, in the constructor, so binding code can use the public fields without calling findViewById
 * again. The private constructor keeps the outer class a namespace only.
 */
package com.norroria.welreza.client.android.ui.po.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;

public class MixedSuggestionAdapterHolders {

  private MixedSuggestionAdapterHolders() {}

  @SuppressLint("ResourceType")
  public static class ADDRESS_SUGGESTIONViewHolder extends RecyclerView.ViewHolder {
    public View divider;
    public View content;
    public TextView address;
    public ImageView metroFlag;

    public ADDRESS_SUGGESTIONViewHolder(View view) {
      super(view);
      // findViewById returns null when the inflated layout lacks an id, so every field here
      // depends on list_item_address_suggestion containing these ids.
      divider = (View) view.findViewById(R.id.divider);
      content = (View) view.findViewById(R.id.item_content);
      address = (TextView) view.findViewById(R.id.item_address_suggestion);
      // The cast assumes the view with this id is an ImageView; any other type throws
      // ClassCastException when the holder is built.
      metroFlag = (ImageView) view.findViewById(R.id.item_address_suggestion_metro_flag);
    }
  }

  @SuppressLint("ResourceType")
  public static class POST_OFFICE_SUGGESTIONViewHolder extends RecyclerView.ViewHolder {
    public View divider;
    public View content;
    public TextView title;
    public TextView address;

    public POST_OFFICE_SUGGESTIONViewHolder(View view) {
      super(view);
      // Uses the same divider and item_content ids as the address row, so both holders expose
      // divider and content fields found the same way.
      divider = (View) view.findViewById(R.id.divider);
      content = (View) view.findViewById(R.id.item_content);
      // The title and address views must be TextViews in list_item_post_office_suggestion, or the
      // casts fail when the holder is built.
      title = (TextView) view.findViewById(R.id.item_po_suggestion_title);
      address = (TextView) view.findViewById(R.id.item_po_suggestion_address);
    }
  }
}
