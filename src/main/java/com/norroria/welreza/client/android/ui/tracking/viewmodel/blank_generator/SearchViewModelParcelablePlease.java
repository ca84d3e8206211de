/*
 * Writes and reads a SearchViewModel in a fixed order: primary text, secondary text, then a
 * presence byte for priority, followed by its int only when the priority is present.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.os.Parcel;

public class SearchViewModelParcelablePlease {

    public static void readFields(SearchViewModel target, Parcel source) {
        target.primaryMessage = source.readString();
        target.secondaryMessage = source.readString();
        // A null priority is written as a 0 byte with no int after it, so the byte must be checked
        // before an int is consumed.
        boolean priorityNotNull = source.readByte() == 1;
        if (priorityNotNull) {
            target.priority = source.readInt();
        } else {
            target.priority = null;
        }
    }

    public static void writeFields(SearchViewModel target, Parcel dest, int flags) {
        dest.writeString(target.primaryMessage);
        dest.writeString(target.secondaryMessage);
        dest.writeByte((byte) (target.priority != null ? 1 : 0));
        if (target.priority != null) {
            dest.writeInt(target.priority);
        }
    }
}
