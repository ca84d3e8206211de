/*
 * Parcelable holder for one stored postal code and the text the list shows for it. Both directions
 * of parcelling go to PostalCodeViewModelParcelablePlease: writeToParcel writes through it, and
 * CREATOR makes an empty object and lets it read the fields back. The getters and setters read and
 * write the same fields without checks.
 */
package com.norroria.welreza.client.android.ui.pc.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * View model of one stored postal code: the code, its name and address, and what the list shows
 * (title, and a subtitle only when the code is named).
 */
@ParcelablePlease
public class PostalCodeViewModel implements Parcelable {
    /**
     * Package-private fields, so the ParcelablePlease helper in the same package can read and
     * write them directly.
     */
    long id;
    String code;
    String name;
    String address;
    String title;
    String subtitle;
    /**
     * Kept as a long and parcelled along with the rest; nothing here sets or interprets it.
     */
    long creationTime;
    boolean named;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PostalCodeViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * createFromParcel relies on the implicit no-argument constructor and fills every field
     * through the helper. newArray gives the typed array Parcelable needs for arrays of this
     * class.
     */
    public static final Creator<PostalCodeViewModel> CREATOR = new Creator<PostalCodeViewModel>() {
        public PostalCodeViewModel createFromParcel(Parcel source) {
            PostalCodeViewModel target = new PostalCodeViewModel();
            PostalCodeViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public PostalCodeViewModel[] newArray(int size) {
            return new PostalCodeViewModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public boolean isNamed() {
        return named;
    }

    public void setNamed(boolean named) {
        this.named = named;
    }
}
