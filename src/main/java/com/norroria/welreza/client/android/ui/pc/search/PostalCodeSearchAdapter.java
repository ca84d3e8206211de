/*
 * Shows address suggestions for the postal code search. Each row shows its title, shows an icon
 * only for highlighted items, and shows a divider on every row except the first. A click looks up
 * the item at the holder's current position and passes it to the one listener set through
 * setPostalCodeSearchAdapterListener. This happens only when a listener is set and isRealPosition
 * accepts the position.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.BaseSuggestionAdapter;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModel;

public class PostalCodeSearchAdapter extends BaseSuggestionAdapter<SearchViewModel>
        implements SuggestionAdapterContract {

    public static final int ADDRESS_SUGGESTION = 1;

    /**
     * This is null until the fragment sets it, and again after the fragment's onDestroyView clears
     * it. While it is null, clicks on rows do nothing.
     */
    private PostalCodeSearchListener mPostalCodeSearchAdapterListener;

    public PostalCodeSearchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void initViewHolder(final AddressSuggestionHolder.AddressViewHolder holder, View view, ViewGroup parent) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that moved after binding still
                // reports the item now at its place.
                int position = holder.getAdapterPosition();

                // Clicks are dropped when there is no listener or when isRealPosition rejects the
                // position.
                if (mPostalCodeSearchAdapterListener != null && isRealPosition(position)) {
                    mPostalCodeSearchAdapterListener.onSuggestionSelected(getItem(position));
                }
            }
        });
    }

    @Override
    public void bindViewHolder(AddressSuggestionHolder.AddressViewHolder holder, int position) {
        SearchViewModel item = getItem(position);

        holder.titleView.setText(item.getTitle());
        // Rows that are not highlighted keep no space for the icon, because GONE removes the view
        // from the layout.
        holder.iconView.setVisibility(item.isHighlighted() ? View.VISIBLE : View.GONE);
        // For example, with three suggestions the dividers appear on rows 1 and 2 only, so nothing
        // is drawn above the first row.
        holder.dividerView.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return ADDRESS_SUGGESTION;
    }

    public void setPostalCodeSearchAdapterListener(PostalCodeSearchListener postalCodeSearchAdapterListener) {
        mPostalCodeSearchAdapterListener = postalCodeSearchAdapterListener;
    }

    /**
     * Its only implementer here is PostalCodeSearchFragment, which receives the selected
     * suggestion.
     */
    interface PostalCodeSearchListener {
        void onSuggestionSelected(SearchViewModel suggestion);
    }
}
