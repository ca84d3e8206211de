/*
 * Holds a Suggestions list of MixedSuggestionViewModel items that can be sent through a Parcel as
 * a whole. writeToParcel stores the list's own elements as a typed list. CREATOR rebuilds a fresh
 * instance by reading that list back with the element CREATOR, so each element round-trips through
 * MixedSuggestionViewModelParcelablePlease.
 */
package com.norroria.welreza.client.android.ui.po.search.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.norroria.welreza.client.android.ui.shared.search.Suggestions;

public final class MixedSuggestionViewModels extends Suggestions<MixedSuggestionViewModel> implements Parcelable {

  public MixedSuggestionViewModels() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this);
  }

  public static final Creator<MixedSuggestionViewModels> CREATOR = new Creator<MixedSuggestionViewModels>() {
    @Override
    public MixedSuggestionViewModels createFromParcel(Parcel source) {
      MixedSuggestionViewModels suggestionViewModels = new MixedSuggestionViewModels();
      source.readTypedList(suggestionViewModels, MixedSuggestionViewModel.CREATOR);
      return suggestionViewModels;
    }

    @Override
    public MixedSuggestionViewModels[] newArray(int size) {
      return new MixedSuggestionViewModels[size];
    }
  };
}
