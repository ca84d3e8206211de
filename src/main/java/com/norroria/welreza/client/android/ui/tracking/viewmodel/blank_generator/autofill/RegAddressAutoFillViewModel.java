/*
 * Parcelable holder for a registration-address suggestion with a primary and a secondary string,
 * filled by RegAddressAutoFillMapper through its setters. Parceling goes through
 * RegAddressAutoFillViewModelParcelablePlease, which carries both strings. Equality, hashing and
 * toString look at primary alone.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class RegAddressAutoFillViewModel implements Parcelable {

    String primary;
    String secondary;

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so an instance of a subclass never equals one of this
        // type. Only primary is compared, null-safely, so instances that differ only in secondary
        // are equal.
        if (o == null || getClass() != o.getClass()) return false;

        RegAddressAutoFillViewModel that = (RegAddressAutoFillViewModel) o;

        return primary != null ? primary.equals(that.primary) : that.primary == null;
    }

    @Override
    public int hashCode() {
        // Hashes primary only, or returns 0 when it is null, which keeps equal instances on equal
        // hashes.
        return primary != null ? primary.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RegAddressAutoFillViewModel{" +
                "mPrimary='" + primary + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RegAddressAutoFillViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Recreates an instance and lets the helper read primary and then secondary, the order
     * writeToParcel used.
     */
    public static final Creator<RegAddressAutoFillViewModel> CREATOR = new Creator<RegAddressAutoFillViewModel>() {
        public RegAddressAutoFillViewModel createFromParcel(Parcel source) {
            RegAddressAutoFillViewModel target = new RegAddressAutoFillViewModel();
            RegAddressAutoFillViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public RegAddressAutoFillViewModel[] newArray(int size) {
            return new RegAddressAutoFillViewModel[size];
        }
    };
}
