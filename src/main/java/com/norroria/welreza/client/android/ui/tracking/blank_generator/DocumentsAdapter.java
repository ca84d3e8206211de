/*
 * Lists documents using a single view type, showing each item's title and telling registered
 * listeners the position of a tapped row.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseItemAdapter;
import com.norroria.welreza.client.android.ui.tracking.blank.model.DocumentItem;

public class DocumentsAdapter
      extends BaseItemAdapter<DocumentItem>
      implements ItemClickListener {

  public static final int VIEW_TYPE_DOCUMENT = 1;

  public DocumentsAdapter(Activity activity) {
    super(activity);
  }

  @Override
  public int getItemViewType(int position) {
    // Every position returns the same type, so all rows share one holder layout.
    return VIEW_TYPE_DOCUMENT;
  }

  @Override
  public void bindViewHolder(final DocumentViews.DocumentViewHolder holder, int position) {
    holder.titleView.setText(getItem(position).getTitle());
  }

  @Override
  public void initViewHolder(final DocumentViews.DocumentViewHolder holder, View itemView, ViewGroup parent) {
    holder.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the holder's position when the click happens, because the listener is attached
        // once in initViewHolder and the holder may later be bound to other positions.
        notifyListeners(holder.getPosition());
      }
    });
  }
}
