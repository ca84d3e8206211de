/*
 * Parcelable row for search lists, holding a primary text, a secondary text and an integer
 * priority. Equality and hashCode ignore any priority that is not positive, so -1 and 0 behave
 * alike. Parceling goes through SearchViewModelParcelablePlease.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class SearchViewModel implements Parcelable {

    public String primaryMessage = "";
    public String secondaryMessage = "";

    /**
     * The default -1 is non-positive, so equals and hashCode treat it as having no priority.
     */
    public Integer priority = -1;

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof SearchViewModel)) return false;

        SearchViewModel viewModel = (SearchViewModel) o;

        // If this priority is positive, the other must hold the same value; otherwise the other
        // must not be positive. Example: 3 against 3 passes, -1 against 0 passes, and 2 against -1
        // fails.
        if(priority > 0 ? !priority.equals(viewModel.priority) : viewModel.priority > 0)
            return false;
        if(primaryMessage != null ?
                !primaryMessage.equals(viewModel.primaryMessage) :
                viewModel.primaryMessage != null)
            return false;
        return secondaryMessage != null ?
                secondaryMessage.equals(viewModel.secondaryMessage) :
                viewModel.secondaryMessage == null;

    }

    @Override
    public int hashCode() {
        int result = primaryMessage != null ? primaryMessage.hashCode() : 0;
        result = 31 * result + (secondaryMessage != null ? secondaryMessage.hashCode() : 0);
        // Mirrors equals: a non-positive or null priority adds 0, so objects equal under that rule
        // also hash alike.
        result = 31 * result + (priority != null && priority > 0 ? priority.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SearchViewModelParcelablePlease.writeFields(this, dest, flags);
    }

    @SuppressWarnings("unused")
    public static final Creator<SearchViewModel> CREATOR = new Creator<SearchViewModel>() {
        public SearchViewModel createFromParcel(Parcel source) {
            SearchViewModel target = new SearchViewModel();
            SearchViewModelParcelablePlease.readFields(target, source);
            return target;
        }

        public SearchViewModel[] newArray(int size) {
            return new SearchViewModel[size];
        }
    };

    /**
     * Prints only the two messages; priority is left out.
     */
    @Override
    public String toString() {
        return "SearchViewModel{" +
                "mPrimaryMessage='" + primaryMessage + '\'' +
                ", mSecondaryMessage='" + secondaryMessage + '\'' +
                '}';
    }
}
