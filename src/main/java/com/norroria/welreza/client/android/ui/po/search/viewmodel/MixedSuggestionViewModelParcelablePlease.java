/*
 * Copies the two suggestion fields of a MixedSuggestionViewModel to and from a Parcel, each as a
 * nullable Parcelable entry. readFromParcel must consume entries in the order writeToParcel
 * produced them, post office first and address second. Changing the order on only one side would
 * assign each value to the wrong field.
 */
package com.norroria.welreza.client.android.ui.po.search.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel;

public class MixedSuggestionViewModelParcelablePlease {

  public static void readFromParcel(MixedSuggestionViewModel target, Parcel in) {
    target.postOfficeSuggestion = in.readParcelable(PostOfficeSuggestionViewModel.class.getClassLoader());
    target.addressSuggestion = (AddressSuggestionViewModel) in.readParcelable(AddressSuggestionViewModel.class.getClassLoader());
  }

  public static void writeToParcel(MixedSuggestionViewModel target, Parcel dest, int flags) {
    dest.writeParcelable(target.postOfficeSuggestion, flags);
    dest.writeParcelable(target.addressSuggestion, flags);
  }

}
