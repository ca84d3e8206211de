/*
 * Parcelable holder for one identity-document form: a title, an integer type code, and a label
 * string plus a required flag for each of five fields (serial, number, issue date, issuer,
 * registration address). DocumentsViewModelMapper fills the package-private fields directly.
 * Parceling is delegated to DocumentsViewModelParcelablePlease, whose write and read order must
 * stay in step.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class DocumentsViewModel implements Parcelable {

    String title;
    /**
     * The mapper's builders give each document kind its own code in the range 1 to 11.
     */
    int type;

    String serial;
    /**
     * Each required flag pairs with the string just above it, and the mapper always sets the two
     * together.
     */
    boolean serialRequired;

    String number;
    boolean numberRequired;

    String issueDate;
    boolean issueDateRequired;

    String issuer;
    boolean issuerRequired;

    String registrationAddress;
    boolean registrationAddressRequired;

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getSerial() {
        return serial;
    }

    public int getType() {
        return type;
    }

    public boolean isRegistrationAddressRequired() {
        return registrationAddressRequired;
    }

    public boolean isNumberRequired() {
        return numberRequired;
    }

    public boolean isSerialRequired() {
        return serialRequired;
    }

    public boolean isIssueDateRequired() {
        return issueDateRequired;
    }

    public boolean isIssuerRequired() {
        return issuerRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DocumentsViewModelParcelablePlease.writeFields(this, dest, flags);
    }

    /**
     * Rebuilds an instance by creating an empty one and letting the helper read the fields back in
     * the order writeToParcel wrote them.
     */
    @SuppressWarnings("unused")
    public static final Creator<DocumentsViewModel> CREATOR = new Creator<DocumentsViewModel>() {
        public DocumentsViewModel createFromParcel(Parcel source) {
            DocumentsViewModel target = new DocumentsViewModel();
            DocumentsViewModelParcelablePlease.readFields(target, source);
            return target;
        }

        public DocumentsViewModel[] newArray(int size) {
            return new DocumentsViewModel[size];
        }
    };
}
