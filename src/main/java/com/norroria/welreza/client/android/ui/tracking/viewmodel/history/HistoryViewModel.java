/*
 * One row of a tracked item's history timeline, built by HistoryViewModelMapper and parceled
 * through HistoryViewModelParcelablePlease. The type field holds one of the three
 * HISTORY_ITEM_TYPE constants, which the mapper picks from the row's position relative to the
 * first non-future status. The isTypeOne, isTypeTwo and isTypeThree queries read that field for
 * layout and for the counts kept in HistoryViewModels. Fields are package-private so the mapper
 * can fill them directly.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import ru.welreza.entities.ti.ImageName;
import ru.welreza.entities.ti.OperationStatus;

@ParcelablePlease
public class HistoryViewModel implements Parcelable {

    @interface Type {
    }

    /**
     * Marks rows that come before the first non-future status. For these rows the mapper fills
     * only dateLocation, an empty title, note and date.
     */
    static final int HISTORY_ITEM_TYPE_1 = 1;

    /**
     * Marks the first row whose status is not a future one; that row gets full details.
     */
    static final int HISTORY_ITEM_TYPE_2 = 2;

    /**
     * Marks every later row, which gets full details plus a day-month title.
     */
    static final int HISTORY_ITEM_TYPE_3 = 3;

    int type;

    boolean highlighted;

    boolean invoiceArrived;

    boolean important;

    String title;

    String dateLocation;

    ImageName imageName;

    OperationStatus status;

    String note;

    String caption;

    String date;

    String location;

    PostOfficeViewModel postOffice;

    /**
     * Typed as CharSequence rather than String; it is built by the formatter and parceled with
     * CharSequenceBagger.
     */
    CharSequence description;

    public String getCaption() {
        return caption;
    }

    public ImageName getImageName() {
        return imageName;
    }

    public String getDate() {
        return date;
    }

    public String getDateLocation() {
        return dateLocation;
    }

    public String getLocation() {
        return location;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public PostOfficeViewModel getPostOffice() {
        return postOffice;
    }

    public String getNote() {
        return note;
    }

    public CharSequence getDescription() {
        return description;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isTypeTwo() {
        return type == HISTORY_ITEM_TYPE_2;
    }

    public boolean isTypeOne() {
        return type == HISTORY_ITEM_TYPE_1;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Read by DetailedTrackedItemViewModelMapper (an invoice arrival shown by the first history row); nothing fills it yet.
     */
    public boolean isInvoiceArrived() {
        return invoiceArrived;
    }

    public boolean isTypeThree() {
        return type == HISTORY_ITEM_TYPE_3;
    }

    /**
     * This is the only setter; the mapper uses it to store the operation office index.
     */
    public void setLocation(final String location) {
        this.location = location;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        HistoryViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<HistoryViewModel> CREATOR = new Creator<HistoryViewModel>() {
        @Override
        public HistoryViewModel createFromParcel(Parcel source) {
            HistoryViewModel target = new HistoryViewModel();
            HistoryViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public HistoryViewModel[] newArray(int size) {
            return new HistoryViewModel[size];
        }
    };
}
