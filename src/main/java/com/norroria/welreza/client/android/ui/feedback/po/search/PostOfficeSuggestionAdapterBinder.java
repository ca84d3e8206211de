/*
 * Callback contract used by the suggestion list's delegator: initViewHolder runs once for each
 * created holder, and bindViewHolder runs on each bind with the item position.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import android.view.View;
import android.view.ViewGroup;

public interface PostOfficeSuggestionAdapterBinder {
	public void initViewHolder(PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder vh, View view, ViewGroup parent);
	
	public void bindViewHolder(PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder vh, int position);
}
