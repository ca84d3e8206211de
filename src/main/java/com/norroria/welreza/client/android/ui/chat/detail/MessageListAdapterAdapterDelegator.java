/*
 * Maps view types 1 to 5 onto five holder classes for the message list. onCreateViewHolder
 * inflates the matching layout with the adapter's inflater and, for four of the types, lets the
 * adapter initialise the new holder. onBindViewHolder picks the adapter's typed bindViewHolder
 * overload by holder class. checkBinderInterfaceImplemented confirms the adapter implements
 * MessageListAdapterBinder, which both methods rely on through casts.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_INVISIBLE_MESSAGEViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_OPERATOR_IMAGEViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_OPERATOR_TEXTViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_VISITOR_IMAGEViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_VISITOR_TEXTViewHolder;

public class MessageListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

	@Override
	public void checkBinderInterfaceImplemented( SupportAnnotatedAdapter indexedAdapter  ) {
		// Failing here gives a clear message up front, instead of a ClassCastException on the
		// first create or bind.
		if(!(indexedAdapter instanceof MessageListAdapterBinder)){
			throw new RuntimeException("The adapter class MessageListAdapter must implement the binder interface MessageListAdapterBinder ");
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must match the five branches in onCreateViewHolder; any type outside 1 to 5 ends in its
		// IllegalArgumentException.
		return 5;
	}

	@SuppressLint("ResourceType")
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			SupportAnnotatedAdapter indexedAdapter,
			ViewGroup parent,
			int viewType) {

		// The same object is cast twice: to MessageListAdapter to get the inflater, and to the
		// binder interface for init, so the adapter must be both.
		MessageListAdapter _adapter = (MessageListAdapter) indexedAdapter;
		RecyclerView.ViewHolder result =  null;

		if ( viewType == 1 ) {
			// Inflating with attachToRoot false gives the view the parent's layout params without
			// adding it, since RecyclerView attaches holder views itself.
			View _view = _adapter.getInflater().inflate(R.layout.layout_message_list_item_visitor_text, parent, false);
			VIEW_TYPE_VISITOR_TEXTViewHolder _holder = new VIEW_TYPE_VISITOR_TEXTViewHolder(_view);
			result = _holder;
			MessageListAdapterBinder _binder = (MessageListAdapterBinder) indexedAdapter;
			// Runs after the holder's constructor has looked up its child views, so the adapter
			// configures them once per created holder rather than on every bind.
			_binder.initViewHolder(_holder, _view, parent);

		} else 		if ( viewType == 2 ) {
			View _view = _adapter.getInflater().inflate(R.layout.layout_message_list_item_operator_text, parent, false);
			VIEW_TYPE_OPERATOR_TEXTViewHolder _holder = new VIEW_TYPE_OPERATOR_TEXTViewHolder(_view);
			result = _holder;
			MessageListAdapterBinder _binder = (MessageListAdapterBinder) indexedAdapter;
			_binder.initViewHolder(_holder, _view, parent);

		} else 		if ( viewType == 3 ) {
			// For example, viewType 3 inflates the visitor image layout and yields a
			// VIEW_TYPE_VISITOR_IMAGEViewHolder; the numbers here must match the view types
			// RecyclerView reports for each position.
			View _view = _adapter.getInflater().inflate(R.layout.layout_message_list_item_visitor_image, parent, false);
			VIEW_TYPE_VISITOR_IMAGEViewHolder _holder = new VIEW_TYPE_VISITOR_IMAGEViewHolder(_view);
			result = _holder;
			MessageListAdapterBinder _binder = (MessageListAdapterBinder) indexedAdapter;
			_binder.initViewHolder(_holder, _view, parent);

		} else 		if ( viewType == 4 ) {
			// Invisible holders get no initViewHolder call, matching the binder interface, which
			// declares none for them.
			View _view = _adapter.getInflater().inflate(R.layout.layout_message_list_item_operator_image, parent, false);
			VIEW_TYPE_OPERATOR_IMAGEViewHolder _holder = new VIEW_TYPE_OPERATOR_IMAGEViewHolder(_view);
			result = _holder;
			MessageListAdapterBinder _binder = (MessageListAdapterBinder) indexedAdapter;
			_binder.initViewHolder(_holder, _view, parent);

		} else 		if ( viewType == 5 ) {
			View _view = _adapter.getInflater().inflate(R.layout.layout_message_list_item_invisible, parent, false);
			VIEW_TYPE_INVISIBLE_MESSAGEViewHolder _holder = new VIEW_TYPE_INVISIBLE_MESSAGEViewHolder(_view);
			result = _holder;

		} else {
			// Reached for any other number, such as 0 or 6.
			throw new java.lang.IllegalArgumentException("Unknown view type "+viewType);
		}

		return result;
	}

	@Override
	public void onBindViewHolder(SupportAnnotatedAdapter indexedAdapter, RecyclerView.ViewHolder holder,
		int position) {

		// Dispatch goes by holder class, not view type, so a recycled holder always reaches the
		// overload for the class it was created as. The order of the checks does not matter,
		// because the five classes are separate subclasses of RecyclerView.ViewHolder.
		MessageListAdapterBinder _adapter = (MessageListAdapterBinder) indexedAdapter;

		if ( holder instanceof VIEW_TYPE_VISITOR_TEXTViewHolder ) {
			_adapter.bindViewHolder((VIEW_TYPE_VISITOR_TEXTViewHolder) holder, position);
			return;
		}

		if ( holder instanceof VIEW_TYPE_OPERATOR_TEXTViewHolder ) {
			_adapter.bindViewHolder((VIEW_TYPE_OPERATOR_TEXTViewHolder) holder, position);
			return;
		}

		if ( holder instanceof VIEW_TYPE_VISITOR_IMAGEViewHolder ) {
			_adapter.bindViewHolder((VIEW_TYPE_VISITOR_IMAGEViewHolder) holder, position);
			return;
		}

		if ( holder instanceof VIEW_TYPE_OPERATOR_IMAGEViewHolder ) {
			_adapter.bindViewHolder((VIEW_TYPE_OPERATOR_IMAGEViewHolder) holder, position);
			return;
		}

		if ( holder instanceof VIEW_TYPE_INVISIBLE_MESSAGEViewHolder ) {
			_adapter.bindViewHolder((VIEW_TYPE_INVISIBLE_MESSAGEViewHolder) holder, position);
			return;
		}

		// Reached only by a holder of some other class, one that none of the branches in
		// onCreateViewHolder produce.
		throw new java.lang.IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());

	}

}
