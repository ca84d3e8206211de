/*
 * Groups the holder classes for the three tracked-item row layouts. Each holder looks up its child
 * views by id once, in its constructor, so binding can reuse the fields without searching the view
 * tree again. The fields are public so the binder can read and set them directly.
 */
package com.norroria.welreza.client.android.ui.tracking;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public class TrackedItemAdapterHolders{

	// Private constructor to prevent creating instances
	private TrackedItemAdapterHolders(){
	}

	/**
	 * Holder for view type 1; unlike the group-header holder, it also keeps a divider view.
	 */
	@SuppressLint("ResourceType") public static class COMMON_ROWViewHolder extends RecyclerView.ViewHolder{

		public View content;
		public TypefaceTextView snippet;
		public View divider;
		public ImageView status_icon;
		public TypefaceTextView status_message;
		public TypefaceTextView title;

		public COMMON_ROWViewHolder(View itemView) {
			super(itemView);
			// findViewById returns null for an id absent from the inflated layout, leaving that
			// field null. A view of another class under the same id makes the casts that follow
			// throw ClassCastException.
			content = itemView.findViewById(R.id.content);
			divider = itemView.findViewById(R.id.divider);
			title = (TypefaceTextView)itemView.findViewById(R.id.title);
			status_icon = (ImageView)itemView.findViewById(R.id.status_icon);
			status_message = (TypefaceTextView)itemView.findViewById(R.id.status_message);
			snippet = (TypefaceTextView)itemView.findViewById(R.id.snippet);
		}

	}

	/**
	 * Holder for view type 2, with the same lookups as the common row minus the divider.
	 */
	@SuppressLint("ResourceType") public static class GROUP_HEADER_ROWViewHolder extends RecyclerView.ViewHolder{

		public View content;
		public TypefaceTextView snippet;
		public ImageView status_icon;
		public TypefaceTextView status_message;
		public TypefaceTextView title;

		public GROUP_HEADER_ROWViewHolder(View itemView) {
			super(itemView);
			content = itemView.findViewById(R.id.content);
			title = (TypefaceTextView)itemView.findViewById(R.id.title);
			status_icon = (ImageView)itemView.findViewById(R.id.status_icon);
			status_message = (TypefaceTextView)itemView.findViewById(R.id.status_message);
			snippet = (TypefaceTextView)itemView.findViewById(R.id.snippet);
		}

	}

	/**
	 * Holder for view type 3. Its title comes from the evaluation_state_title id rather than
	 * title, and the two buttons are held as plain TextViews.
	 */
	@SuppressLint("ResourceType") public static class APP_EVALUATION_HEADERViewHolder extends RecyclerView.ViewHolder{

		public TextView negativeBtn;
		public TextView positiveBtn;
		public TextView title;

		public APP_EVALUATION_HEADERViewHolder(View itemView) {
			super(itemView);
			title = (TextView)itemView.findViewById(R.id.evaluation_state_title);
			negativeBtn = (TextView)itemView.findViewById(R.id.negative_btn);
			positiveBtn = (TextView)itemView.findViewById(R.id.positive_btn);
		}

	}
}
