/*
 * Defines the calls the delegator makes into SuggestionsAdapter: initViewHolder once when a
 * suggestion holder is created, and bindViewHolder each time that holder is bound to a position.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binder interface used by the adapter delegator.
 */
public interface SuggestionsAdapterBinder {
  void initViewHolder(SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder holder, View retView, ViewGroup parent);
  void bindViewHolder(SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder holder, int position);
}
