/*
 * Parcelable holder for one document auto-fill suggestion. DocAutoFillMapper.map fills it through
 * package-private field access, and readers use the getters. Parceling is delegated to
 * DocAutoFillViewModelParcelablePlease, which writes and reads the fields in one fixed order.
 * Equality covers all seven fields, so two suggestions with the same document data but different
 * raw or combined values are not equal.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class DocAutoFillViewModel implements Parcelable {

    /**
     * Numeric document-type code from DocAutoFillMapper, from 1 to 11 for the supported types.
     */
    int type;
    String series;
    String number;
    String issuer;
    String issueDate;
    /**
     * The value for the field being filled and the joined text of the other fields; both come from
     * the concrete mapper's hooks.
     */
    String rawValue;
    String combinedValue;

    public int getType() {
        return type;
    }

    public String getSeries() {
        return series;
    }

    public String getNumber() {
        return number;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getCombinedValue() {
        return combinedValue;
    }

    /**
     * Uses instanceof, so an instance of a subclass can equal a DocAutoFillViewModel. Each String
     * field is compared null-safely, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DocAutoFillViewModel)) return false;

        DocAutoFillViewModel that = (DocAutoFillViewModel) o;

        if (type != that.type) return false;
        if (series != null ? !series.equals(that.series) : that.series != null) return false;
        if (number != null ? !number.equals(that.number) : that.number != null) return false;
        if (issuer != null ? !issuer.equals(that.issuer) : that.issuer != null) return false;
        if (issueDate != null ? !issueDate.equals(that.issueDate) : that.issueDate != null)
            return false;
        if (rawValue != null ? !rawValue.equals(that.rawValue) : that.rawValue != null)
            return false;
        return combinedValue != null ? combinedValue.equals(that.combinedValue) : that.combinedValue == null;
    }

    /**
     * Combines the fields with the usual multiplier of 31, starting from type. For type 1 with
     * every string null, the result is 31^6, which is 887503681.
     */
    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (series != null ? series.hashCode() : 0);
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (issuer != null ? issuer.hashCode() : 0);
        result = 31 * result + (issueDate != null ? issueDate.hashCode() : 0);
        result = 31 * result + (rawValue != null ? rawValue.hashCode() : 0);
        result = 31 * result + (combinedValue != null ? combinedValue.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DocAutoFillViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds an instance by creating an empty one and letting the helper read the fields in the
     * same order writeToParcel wrote them.
     */
    public static final Creator<DocAutoFillViewModel> CREATOR = new Creator<DocAutoFillViewModel>() {
        public DocAutoFillViewModel createFromParcel(Parcel source) {
            DocAutoFillViewModel target = new DocAutoFillViewModel();
            DocAutoFillViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public DocAutoFillViewModel[] newArray(int size) {
            return new DocAutoFillViewModel[size];
        }
    };
}
