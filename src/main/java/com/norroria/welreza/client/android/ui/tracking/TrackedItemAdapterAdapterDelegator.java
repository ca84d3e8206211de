/*
 * Routes RecyclerView adapter callbacks for the tracked-item list to the adapter's binder methods.
 * onCreateViewHolder maps each of the three integer view types to a layout and a holder class,
 * then lets the binder initialise the new holder. onBindViewHolder later picks the matching bind
 * overload from the holder's runtime class. The adapter passed in must implement
 * TrackedItemAdapterBinder, and checkBinderInterfaceImplemented enforces this.
 */
package com.norroria.welreza.client.android.ui.tracking;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class TrackedItemAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator{

	/**
	 * Fails fast with a RuntimeException when the adapter lacks the binder interface, so the
	 * binder casts in the create and bind paths cannot fail later for that reason.
	 */
	@Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter annotatedAdapter){
		if (!(annotatedAdapter instanceof TrackedItemAdapterBinder)) {
			throw new RuntimeException("The adapter class " + "TrackedItemAdapter"
			+ " must implement the binder interface " + "TrackedItemAdapterBinder" + " ");
		}
	}

	/**
	 * Must agree with the number of branches in onCreateViewHolder, where view types 1 to 3 are
	 * the only ones accepted.
	 */
	@Override public int getViewTypeCount() {
		return 3;
	}

	@SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter annotatedAdapter, ViewGroup parent, int viewType){
		// Besides implementing the binder interface, the adapter must be a TrackedItemAdapter
		// because its inflater is used; any other adapter class raises ClassCastException here.
		TrackedItemAdapter adapter = (TrackedItemAdapter)annotatedAdapter;
		View view;
		RecyclerView.ViewHolder viewHolder;
		// View types: 1 = common row, 2 = group header row, 3 = app evaluation header
		if (viewType == 1) {
			// Inflating against parent with attachToRoot false gives the row the parent's layout
			// parameters while leaving attachment to the RecyclerView.
			view = adapter.getInflater().inflate(R.layout.list_item_tracking_item_without_header, parent, false);
			viewHolder = new TrackedItemAdapterHolders.COMMON_ROWViewHolder(view);
			((TrackedItemAdapterBinder)annotatedAdapter).initViewHolder((TrackedItemAdapterHolders.COMMON_ROWViewHolder)viewHolder, view, parent);
		} else if (viewType == 2) {
			view = adapter.getInflater().inflate(R.layout.list_item_tracking_item_with_header, parent, false);
			viewHolder = new TrackedItemAdapterHolders.GROUP_HEADER_ROWViewHolder(view);
			((TrackedItemAdapterBinder)annotatedAdapter).initViewHolder((TrackedItemAdapterHolders.GROUP_HEADER_ROWViewHolder)viewHolder, view, parent);
		} else if (viewType == 3) {
			view = adapter.getInflater().inflate(R.layout.list_item_tracking_app_evaluation_header, parent, false);
			viewHolder = new TrackedItemAdapterHolders.APP_EVALUATION_HEADERViewHolder(view);
			((TrackedItemAdapterBinder)annotatedAdapter).initViewHolder((TrackedItemAdapterHolders.APP_EVALUATION_HEADERViewHolder)viewHolder, view, parent);
		} else {
			// Any view type outside 1 to 3, for example 0 or 4, ends here.
			throw new IllegalArgumentException("Unknown view type " + viewType);
		}
		return viewHolder;
	}

	@Override public void onBindViewHolder(SupportAnnotatedAdapter annotatedAdapter, RecyclerView.ViewHolder holder, int position){
		// As in onCreateViewHolder, this cast relies on the earlier interface check.
		TrackedItemAdapterBinder binder = (TrackedItemAdapterBinder)annotatedAdapter;
		// Dispatch relies on the three holder classes being unrelated, so at most one instanceof
		// test matches; each cast selects the bindViewHolder overload at compile time.
		if (holder instanceof TrackedItemAdapterHolders.COMMON_ROWViewHolder) {
			binder.bindViewHolder((TrackedItemAdapterHolders.COMMON_ROWViewHolder) holder, position);
		} else if (holder instanceof TrackedItemAdapterHolders.GROUP_HEADER_ROWViewHolder) {
			binder.bindViewHolder((TrackedItemAdapterHolders.GROUP_HEADER_ROWViewHolder) holder, position);
		} else if (holder instanceof TrackedItemAdapterHolders.APP_EVALUATION_HEADERViewHolder) {
			binder.bindViewHolder((TrackedItemAdapterHolders.APP_EVALUATION_HEADERViewHolder) holder, position);
		} else
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
	}

}
