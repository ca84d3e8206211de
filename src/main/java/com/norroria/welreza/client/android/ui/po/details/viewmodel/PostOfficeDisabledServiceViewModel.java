/*
 * Holds three strings for the disabled-service notice and carries them across a Parcel.
 * writeToParcel writes text, phone and simplePhone in that order, and CREATOR reads them back in
 * the same order into the constructor. Adding or reordering a field means changing both sides
 * together.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The disabled-service notice of the post office details screen: its text, the phone as shown
 * (formatted) and the plain number used for dialling and copying (null without a phone).
 */
public final class PostOfficeDisabledServiceViewModel implements Parcelable {

    private final String text;
    private final String phone;
    private final String simplePhone;

    public PostOfficeDisabledServiceViewModel(String text, String phone, String simplePhone) {
        this.text = text;
        this.phone = phone;
        this.simplePhone = simplePhone;
    }

    public String getText() {
        return text;
    }

    public String getPhone() {
        return phone;
    }

    public String getSimplePhone() {
        return simplePhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(text);
        p.writeString(phone);
        p.writeString(simplePhone);
    }

    public static final Parcelable.Creator<PostOfficeDisabledServiceViewModel> CREATOR = new Parcelable.Creator<PostOfficeDisabledServiceViewModel>() {
        @Override
        public PostOfficeDisabledServiceViewModel createFromParcel(Parcel p) {
            // Java evaluates arguments left to right, so the three reads come back as text, phone
            // and simplePhone, matching the order in writeToParcel. A null written for a missing
            // phone reads back as null.
            return new PostOfficeDisabledServiceViewModel(p.readString(), p.readString(), p.readString());
        }

        @Override
        public PostOfficeDisabledServiceViewModel[] newArray(int size) {
            return new PostOfficeDisabledServiceViewModel[size];
        }
    };
}
