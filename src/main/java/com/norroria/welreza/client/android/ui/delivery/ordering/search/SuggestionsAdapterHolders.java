/*
 * Holds the row holder type for the suggestion list. The private constructor keeps this container
 * class from being instantiated.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * View holders of {@link SuggestionsAdapter}.
 */
public class SuggestionsAdapterHolders {

  private SuggestionsAdapterHolders(){}

  @SuppressLint("ResourceType")
  public static class VIEW_TYPE_SUGGESTIONViewHolder extends RecyclerView.ViewHolder {
    public View divider;
    public TypefaceTextView addressSuggestionTextView;
    /**
     * Both views are looked up once, when the holder is created, so later binds only read these
     * fields. The cast throws ClassCastException if the text view id does not belong to a
     * TypefaceTextView.
     */
    public VIEW_TYPE_SUGGESTIONViewHolder(View itemView) {
      super(itemView);
      divider = itemView.findViewById(R.id.divider);
      addressSuggestionTextView = (TypefaceTextView) itemView.findViewById(R.id.list_item_delivery_address_suggestion_text_view);
    }
  }
}
