/*
 * Adapts issue items to rows of a selectable list: every position uses one row type, and bind
 * fills title, description and icon from the item. Click and long-click on a row go to an optional
 * ItemCallback, but only after the position passes isRealPosition.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.ui.issues.list.model.IssueItem;
import com.norroria.welreza.client.android.ui.shared.selection.SelectionListAdapter;

public class IssuesListAdapter extends SelectionListAdapter<IssueItem>
		implements IssueRowBinder {
	public static final int COMMON_ROW = 1;

	public interface ItemCallback {

		void onItemClick(IssueItem item, int position);

		void onItemLongClick(int position);
	}

	private ItemCallback mCallback;


	public IssuesListAdapter(Activity activity) {
		super(activity);
		// Stable ids come from getItemId, which hashes each item's id string.
		setHasStableIds(true);
	}


	@Override
	public int getItemViewType(int position) {
		return COMMON_ROW;
	}


	@Override
	public void bindViewHolder(IssueRow.IssueViewHolder h, int position) {
		IssueItem item = getItem(position);
		h.titleView.setText(item.getTitle());
		h.descriptionView.setText(item.getDescription());
		h.iconView.setImageResource(item.getIconRes());
	}


	@Override
	public void initViewHolder(IssueRow.IssueViewHolder h, View view, final ViewGroup parent) {
		h.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final int position = h.e();
				// With no callback set, as after the fragment's onDestroyView, the click is
				// ignored.
				if (mCallback != null && isRealPosition(position)) {
					mCallback.onItemClick(getItem(position), position);
				}
			}
		});
		h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				final int position = h.e();
				if (mCallback != null && isRealPosition(position)) {
					mCallback.onItemLongClick(position);
				}
				// Returns true even without a callback, so the long press is consumed and no
				// ordinary click follows it.
				return true;
			}
		});
	}


	public void setCallback(ItemCallback callback) {
		mCallback = callback;
	}


	@Override
	public long getItemId(int position) {
		return getItem(position).getId().hashCode();
	}
}
