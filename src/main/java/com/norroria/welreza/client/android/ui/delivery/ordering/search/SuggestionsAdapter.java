/*
 * Shows address suggestions as a list of rows, each with a divider and a text view, all declared
 * in the annotation on VIEW_TYPE_SUGGESTION. SuggestionsAdapterAdapterDelegator calls
 * initViewHolder once for each holder it creates, and calls bindViewHolder each time a holder is
 * bound to a position. A click on a row's text sends that row's item to the registered
 * SuggestionAdapterCallback, but only if one has been set.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.ListAdapter;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import javax.inject.Inject;

/**
 * Адаптер выпадающей подсказки адреса.
 */
public class SuggestionsAdapter extends ListAdapter<AddressSuggestionViewModel> implements SuggestionsAdapterBinder {
  /**
   * The annotation names the row layout and the two view ids that SuggestionsAdapterHolders looks
   * up. The value 1 is what getItemViewType returns and what the delegator compares against in
   * onCreateViewHolder.
   */
  @ViewType(initMethod = true, layout = R.layout.list_item_delivery_address_suggestion, views =
      { @ViewField(id = R.id.divider, name = "divider", type = View.class), @ViewField(id = R.id.list_item_delivery_address_suggestion_text_view, name = "addressSuggestionTextView",
          type = TypefaceTextView.class) })
  public static final int VIEW_TYPE_SUGGESTION = 1;

  /**
   * Stays null until setSuggestionAdapterCallback is called, and clicks are dropped while it is
   * null.
   */
  private SuggestionAdapterCallback mSuggestionAdapterCallback;

  @Inject
  public SuggestionsAdapter(@NonNull Activity activity) {
    super(activity);
  }

  @Override
  public void initViewHolder(final SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder holder, final View itemView, ViewGroup parent) {
    holder.addressSuggestionTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The item count check drops clicks that arrive while the list is empty.
        if (mSuggestionAdapterCallback != null && getItemCount() > 0) {
          mSuggestionAdapterCallback.onSuggestionClick(getItem(holder.getAdapterPosition()));
        }
      }
    });
  }

  @Override
  public void bindViewHolder(SuggestionsAdapterHolders.VIEW_TYPE_SUGGESTIONViewHolder holder, int position) {
    AddressSuggestionViewModel viewModel = getItem(position);
    holder.addressSuggestionTextView.setText(viewModel.getAddress());
    // первый элемент в списке не должен начинаться с разделителя
    holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getItemViewType(int position) {
    // в списке используется только один тип view
    return VIEW_TYPE_SUGGESTION;
  }

  /**
   * Passing null switches click reporting off again.
   */
  public void setSuggestionAdapterCallback(SuggestionAdapterCallback suggestionAdapterCallback) {
    this.mSuggestionAdapterCallback = suggestionAdapterCallback;
  }

  public interface SuggestionAdapterCallback {
    void onSuggestionClick(AddressSuggestionViewModel suggestion);
  }
}
