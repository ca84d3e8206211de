/*
 * One tracked item's display fields for the delivery feedback list, made Parcelable so it can
 * travel in a Bundle. Its fields are package-private, so DeliveredTrackedItemViewModelMapper in
 * this package fills them directly. Only timestamp and rated have setters, so callers can change
 * just those after mapping. Parceling is handed to DeliveredTrackedItemViewModelParcelablePlease,
 * which must read fields in the same order it writes them.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class DeliveredTrackedItemViewModel implements Parcelable {

    /**
     * Package-private so the mapper and the parcel helper can set them without setters;
     * hasSignature has no getter here.
     */
    String trackingNumber;
    String statusText;
    boolean delivered;
    String typeName;
    long timestamp;
    String dateText;
    boolean hasSignature;
    boolean rated;

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDateText() {
        return dateText;
    }

    public boolean isRated() {
        return rated;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public static final Creator<DeliveredTrackedItemViewModel> CREATOR = new Creator<DeliveredTrackedItemViewModel>() {
        // Starts from an empty instance and lets the helper fill every field in the order
        // writeToParcel wrote them.
        public DeliveredTrackedItemViewModel createFromParcel(Parcel source) {
            DeliveredTrackedItemViewModel target = new DeliveredTrackedItemViewModel();
            DeliveredTrackedItemViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public DeliveredTrackedItemViewModel[] newArray(int size) {
            return new DeliveredTrackedItemViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DeliveredTrackedItemViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }
}
