/*
 * Adapter for choosing a courier, with a single row type. Each row shows its item's title, and a
 * click on the row's container calls notifyListeners with the row's current adapter position.
 * Storing items and dispatching to listeners are handled by BaseItemAdapter.
 */
package com.norroria.welreza.client.android.ui.order_courier;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseItemAdapter;
import com.norroria.welreza.client.android.ui.order_courier.model.CourierViewModel;

public class CourierSelectionAdapter extends BaseItemAdapter<CourierViewModel> implements CourierViewHolderBinder {

    public static final int VIEW_TYPE_SUGGESTION = 1;

    public CourierSelectionAdapter(Activity aActivity) {
        super(aActivity);
    }

    @Override
    public void initViewHolder(CourierSuggestionHolder.SuggestionViewHolder aViewHolder, View aParentView, ViewGroup aParent) {
        // The position is read when the click happens, not when the row is bound, so it still
        // matches the item after the list has shifted.
        aViewHolder.containerView.setOnClickListener(aView -> CourierSelectionAdapter.this.notifyListeners(aViewHolder.getAdapterPosition()));
    }

    @Override
    public void bindViewHolder(CourierSuggestionHolder.SuggestionViewHolder aViewHolder, int aPosition) {
        CourierViewModel item = getItem(aPosition);

        aViewHolder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemViewType(int aPosition) {
        // Every row uses the same type, so all rows share one kind of view holder.
        return VIEW_TYPE_SUGGESTION;
    }
}
