/*
 * Declares the callbacks the tracked-item adapter supplies for each of the three holder types:
 * initViewHolder, run once right after inflation, and bindViewHolder, run for each bound position.
 * The delegator selects among these overloads by the static type it casts the holder to.
 */
package com.norroria.welreza.client.android.ui.tracking;

import android.view.View;
import android.view.ViewGroup;

public interface TrackedItemAdapterBinder{

	void initViewHolder(TrackedItemAdapterHolders.COMMON_ROWViewHolder holder, View view, ViewGroup parent);

	void initViewHolder(TrackedItemAdapterHolders.GROUP_HEADER_ROWViewHolder holder, View view, ViewGroup parent);

	void initViewHolder(TrackedItemAdapterHolders.APP_EVALUATION_HEADERViewHolder holder, View view, ViewGroup parent);

	void bindViewHolder(TrackedItemAdapterHolders.COMMON_ROWViewHolder holder, int position);

	void bindViewHolder(TrackedItemAdapterHolders.GROUP_HEADER_ROWViewHolder holder, int position);

	void bindViewHolder(TrackedItemAdapterHolders.APP_EVALUATION_HEADERViewHolder holder, int position);
}
