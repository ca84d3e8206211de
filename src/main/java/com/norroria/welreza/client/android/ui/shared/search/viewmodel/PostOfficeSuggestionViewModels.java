/*
 * A parcelable list of post-office suggestions; it writes itself with writeTypedList, and CREATOR
 * rebuilds it into a new empty instance through readTypedList, with each element decoded by
 * PostOfficeSuggestionViewModel.CREATOR.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.norroria.welreza.client.android.ui.shared.search.Suggestions;

public class PostOfficeSuggestionViewModels extends Suggestions<PostOfficeSuggestionViewModel> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the list items are written, as a count followed by each element, so the reader must
        // use the matching typed-list call.
        dest.writeTypedList(this);
    }

    public static final Creator<PostOfficeSuggestionViewModels> CREATOR = new Creator<PostOfficeSuggestionViewModels>() {
        public PostOfficeSuggestionViewModels createFromParcel(Parcel source) {
            PostOfficeSuggestionViewModels target = new PostOfficeSuggestionViewModels();
            source.readTypedList(target, PostOfficeSuggestionViewModel.CREATOR);
            return target;
        }

        public PostOfficeSuggestionViewModels[] newArray(int size) {
            return new PostOfficeSuggestionViewModels[size];
        }
    };
}
