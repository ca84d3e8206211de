/*
 * Lists search suggestions with a single view type. Each row shows a title, and a divider is shown
 * above every row except the first. A tap on a title sends the item at the holder's current
 * position to the SuggestionCallback. This happens only if a callback is set and isRealPosition
 * accepts that position.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.nsearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.BaseSuggestionAdapter;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModel;

public class AddressSuggestionAdapter extends BaseSuggestionAdapter<SearchViewModel> implements
        SuggestionItemBinder {

    public final static int VIEW_TYPE_SUGGESTION = 1;

    private SuggestionCallback mCallback;

    AddressSuggestionAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(SuggestionCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_SUGGESTION;
    }

    @Override
    public void bindViewHolder(SuggestionItem.ViewHolder holder, int position) {
        holder.titleView.setText(getItem(position).getTitle());
        // Hiding the divider at position 0 means that, for three rows, dividers show only above
        // rows 1 and 2.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViewHolder(final SuggestionItem.ViewHolder holder, View itemView, ViewGroup parent) {
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so a recycled holder reports
                // the item it shows now.
                int position = holder.getItemPosition();
                // The callback is null once AddressSearchFragment.onDestroyView has run, and then
                // taps do nothing.
                if (mCallback != null && isRealPosition(position)) {
                    mCallback.onSuggestionSelected(getItem(position));
                }
            }
        });
    }

    interface SuggestionCallback {
        void onSuggestionSelected(SearchViewModel viewModel);
    }
}
