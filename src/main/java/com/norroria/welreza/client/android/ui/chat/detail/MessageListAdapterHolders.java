/*
 * Defines five RecyclerView holders, one per message layout. Each looks up its child views by id
 * once, in its constructor, so binding can use fields instead of repeated findViewById calls. The
 * visitor holders add status, animator and retry views that the operator holders lack, and the
 * invisible holder keeps no views.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.norroria.welreza.client.android.R;

public class MessageListAdapterHolders {

	/**
	 * The private constructor leaves only the nested holder classes usable.
	 */
	private MessageListAdapterHolders() {
		// this class is not meant to be instantiated.
	}

	@SuppressLint("ResourceType")
	public static class VIEW_TYPE_VISITOR_TEXTViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The fields are public and non-final so the adapter's init and bind methods can use them
		 * directly; an id missing from the inflated layout leaves its field null instead of
		 * failing here.
		 */
		public TextView date;
		public FrameLayout content;
		public TextView text;
		public TextView status;
		public ViewAnimator animator;
		public TextView retry;

		public VIEW_TYPE_VISITOR_TEXTViewHolder( View itemView ) {
			super(itemView);

			// The casts fix the widget type expected for each id. content is a FrameLayout in the
			// visitor holders but a LinearLayout in the operator holders, so each layout's content
			// view must have the matching type, or construction throws ClassCastException.
			date = (TextView) itemView.findViewById(R.id.date);
			content = (FrameLayout) itemView.findViewById(R.id.content);
			text = (TextView) itemView.findViewById(R.id.text);
			status = (TextView) itemView.findViewById(R.id.status);
			animator = (ViewAnimator) itemView.findViewById(R.id.animator);
			retry = (TextView) itemView.findViewById(R.id.retry);
		}
	}

	@SuppressLint("ResourceType")
	public static class VIEW_TYPE_OPERATOR_TEXTViewHolder extends RecyclerView.ViewHolder {

		public TextView date;
		public LinearLayout content;
		public TextView text;

		public VIEW_TYPE_OPERATOR_TEXTViewHolder( View itemView ) {
			super(itemView);

			date = (TextView) itemView.findViewById(R.id.date);
			content = (LinearLayout) itemView.findViewById(R.id.content);
			text = (TextView) itemView.findViewById(R.id.text);
		}
	}

	@SuppressLint("ResourceType")
	public static class VIEW_TYPE_VISITOR_IMAGEViewHolder extends RecyclerView.ViewHolder {

		public TextView date;
		public FrameLayout content;
		public ImageView image;
		public TextView status;
		public ViewAnimator animator;
		public TextView retry;

		public VIEW_TYPE_VISITOR_IMAGEViewHolder( View itemView ) {
			super(itemView);

			date = (TextView) itemView.findViewById(R.id.date);
			content = (FrameLayout) itemView.findViewById(R.id.content);
			image = (ImageView) itemView.findViewById(R.id.image);
			status = (TextView) itemView.findViewById(R.id.status);
			animator = (ViewAnimator) itemView.findViewById(R.id.animator);
			retry = (TextView) itemView.findViewById(R.id.retry);
		}
	}

	@SuppressLint("ResourceType")
	public static class VIEW_TYPE_OPERATOR_IMAGEViewHolder extends RecyclerView.ViewHolder {

		public TextView date;
		public LinearLayout content;
		public ImageView image;

		public VIEW_TYPE_OPERATOR_IMAGEViewHolder( View itemView ) {
			super(itemView);

			date = (TextView) itemView.findViewById(R.id.date);
			content = (LinearLayout) itemView.findViewById(R.id.content);
			image = (ImageView) itemView.findViewById(R.id.image);
		}
	}

	@SuppressLint("ResourceType")
	public static class VIEW_TYPE_INVISIBLE_MESSAGEViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Holds no child view references, so binding for this type can only work on itemView.
		 */
		public VIEW_TYPE_INVISIBLE_MESSAGEViewHolder( View itemView ) {
			super(itemView);

		}
	}

}
