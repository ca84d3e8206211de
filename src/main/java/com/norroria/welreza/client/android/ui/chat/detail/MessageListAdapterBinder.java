package com.norroria.welreza.client.android.ui.chat.detail;

import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_INVISIBLE_MESSAGEViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_OPERATOR_IMAGEViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_OPERATOR_TEXTViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_VISITOR_IMAGEViewHolder;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterHolders.VIEW_TYPE_VISITOR_TEXTViewHolder;

/**
 * Implemented by MessageListAdapter. initViewHolder runs once per created holder, and only for
 * visitor text, operator text, visitor image and operator image. bindViewHolder runs each time a
 * holder is bound to a position.
 */
public interface MessageListAdapterBinder {
	void bindViewHolder(VIEW_TYPE_VISITOR_TEXTViewHolder holder, int position);
	void initViewHolder(VIEW_TYPE_VISITOR_TEXTViewHolder holder, View view, ViewGroup parent);
	void bindViewHolder(VIEW_TYPE_OPERATOR_TEXTViewHolder holder, int position);
	void initViewHolder(VIEW_TYPE_OPERATOR_TEXTViewHolder holder, View view, ViewGroup parent);
	void bindViewHolder(VIEW_TYPE_VISITOR_IMAGEViewHolder holder, int position);
	void initViewHolder(VIEW_TYPE_VISITOR_IMAGEViewHolder holder, View view, ViewGroup parent);
	void bindViewHolder(VIEW_TYPE_OPERATOR_IMAGEViewHolder holder, int position);
	void initViewHolder(VIEW_TYPE_OPERATOR_IMAGEViewHolder holder, View view, ViewGroup parent);
	void bindViewHolder(VIEW_TYPE_INVISIBLE_MESSAGEViewHolder holder, int position);
}
