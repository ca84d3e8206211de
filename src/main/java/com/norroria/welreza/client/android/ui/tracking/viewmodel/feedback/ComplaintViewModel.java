/*
 * Holds a complaint's title and description as a Parcelable value with value-based equality, so it
 * can be passed between Android components and compared. Parceling is delegated to
 * ComplaintViewModelParcelablePlease, and the CREATOR rebuilds an instance through that same
 * helper, so the helper's read and write orders must stay matched.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public final class ComplaintViewModel implements Parcelable {
    /**
     * Package-private so the mapper and the parcel helper can set it directly; it may be null.
     */
    String title;

    String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComplaintViewModel that = (ComplaintViewModel) o;

        // Null-safe field comparison, where two null titles count as equal.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Combines both field hashes with the multiplier 31 and uses 0 for null, so equal objects
        // get equal hashes.
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComplaintViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComplaintViewModel> CREATOR = new Creator<ComplaintViewModel>() {
        @Override
        public ComplaintViewModel createFromParcel(Parcel source) {
            ComplaintViewModel target = new ComplaintViewModel();
            ComplaintViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public ComplaintViewModel[] newArray(int size) {
            return new ComplaintViewModel[size];
        }
    };
}
