/*
 * Declares the callbacks MixedSuggestionAdapter must supply for each row kind: initViewHolder,
 * called once right after a holder is created, and bindViewHolder, called with each position to
 * bind.
 */
package com.norroria.welreza.client.android.ui.po.search;

import android.view.View;
import android.view.ViewGroup;

public interface MixedSuggestionAdapterBinder {

  void initViewHolder(MixedSuggestionAdapterHolders.ADDRESS_SUGGESTIONViewHolder vh, View itemView, ViewGroup parent);

  void bindViewHolder(MixedSuggestionAdapterHolders.ADDRESS_SUGGESTIONViewHolder vh, int position);

  void initViewHolder(MixedSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder vh, View itemView, ViewGroup parent);

  void bindViewHolder(MixedSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder vh, int position);
}
