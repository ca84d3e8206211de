/*
 * Wraps either a post-office suggestion or an address suggestion in one parcelable item, so both
 * kinds can sit in a single MixedSuggestionViewModels list. Each one-argument constructor sets
 * only one of the two fields and leaves the other null, so the kind can be told apart by which
 * getter returns non-null. The static factories wrap each list element in order. Parceling is
 * handed to MixedSuggestionViewModelParcelablePlease, which writes and reads both fields in the
 * same order.
 */
package com.norroria.welreza.client.android.ui.po.search.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.ui.shared.search.Suggestions;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModel;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel;

import java.util.List;

@ParcelablePlease
public final class MixedSuggestionViewModel implements Parcelable
{
	PostOfficeSuggestionViewModel postOfficeSuggestion;

	AddressSuggestionViewModel addressSuggestion;

	/**
	 * Empty constructor used by CREATOR, which fills both fields from the parcel afterwards.
	 */
	public MixedSuggestionViewModel()
	{

	}

	public MixedSuggestionViewModel(PostOfficeSuggestionViewModel suggestion)
	{
		this.postOfficeSuggestion = suggestion;
	}

	public MixedSuggestionViewModel(AddressSuggestionViewModel suggestion)
	{
		this.addressSuggestion = suggestion;
	}

	/**
	 * Wraps each address suggestion in list order; an empty list yields an empty result, and a
	 * null list throws NullPointerException when the loop starts.
	 */
	public static MixedSuggestionViewModels fromAddressSuggestions(List<AddressSuggestionViewModel> moduleViewModels)
	{
		MixedSuggestionViewModels result = new MixedSuggestionViewModels();
		for (AddressSuggestionViewModel moduleViewModel : moduleViewModels)
		{
			result.add(new MixedSuggestionViewModel(moduleViewModel));
		}
		return result;
	}

	/**
	 * Wraps post-office suggestions the same way, but returns the result through the Suggestions
	 * supertype rather than as MixedSuggestionViewModels.
	 */
	public static Suggestions fromPostOfficeSuggestions(List<PostOfficeSuggestionViewModel> moduleViewModels)
	{
		MixedSuggestionViewModels result = new MixedSuggestionViewModels();
		for (PostOfficeSuggestionViewModel moduleViewModel : moduleViewModels)
		{
			result.add(new MixedSuggestionViewModel(moduleViewModel));
		}
		return result;
	}

	public AddressSuggestionViewModel getAddressSuggestion()
	{
		return addressSuggestion;
	}

	public PostOfficeSuggestionViewModel getPostOfficeSuggestion()
	{
		return postOfficeSuggestion;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		MixedSuggestionViewModelParcelablePlease.writeToParcel(this, dest, flags);
	}

	public static final Creator<MixedSuggestionViewModel> CREATOR = new Creator<MixedSuggestionViewModel>()
	{
		public MixedSuggestionViewModel createFromParcel(Parcel source)
		{
			MixedSuggestionViewModel target = new MixedSuggestionViewModel();
			MixedSuggestionViewModelParcelablePlease.readFromParcel(target, source);
			return target;
		}

		public MixedSuggestionViewModel[] newArray(int size)
		{
			return new MixedSuggestionViewModel[size];
		}
	};
}
