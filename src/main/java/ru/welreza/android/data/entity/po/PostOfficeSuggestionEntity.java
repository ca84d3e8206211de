/*
 * Gson-mapped post office suggestion holding postal code, address source, type id and a current
 * load object. equals requires the exact same class and compares all four fields null-safely.
 * hashCode combines the same four fields, so suggestions behave consistently as keys in hash-based
 * collections.
 */
package ru.welreza.android.data.entity.po;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ru.welreza.entities.po.HourTrafficEntity;

public class PostOfficeSuggestionEntity {

    @SerializedName("postalCode")
    private String mPostalCode;

    @SerializedName("addressSource")
    private String mAddressSource;

    /**
     * Package-private, unlike the other fields, so code in this package can read or set it
     * directly.
     */
    @SerializedName("currentLoad")
    HourTrafficEntity currentLoad;

    /**
     * A missing typeId stays 0 after parsing.
     */
    @SerializedName("typeId")
    private int mTypeId;


    /**
     * The no-argument constructor lets Gson create the object before it fills the fields by
     * reflection.
     */
    public PostOfficeSuggestionEntity() {
    }

    public String getAddressSource() {
        return mAddressSource;
    }

    public HourTrafficEntity getCurrentLoad() {
        return currentLoad;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public int getTypeId() {
        return mTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostOfficeSuggestionEntity that = (PostOfficeSuggestionEntity) o;

        if (mTypeId != that.mTypeId) return false;
        if (mPostalCode != null ? !mPostalCode.equals(that.mPostalCode) : that.mPostalCode != null)
            return false;
        if (!Objects.equals(currentLoad, that.currentLoad)) return false;
        return Objects.equals(mAddressSource, that.mAddressSource);

    }

    @Override
    public int hashCode() {
        // The field order differs from equals, which is harmless because only the set of fields
        // must match. For postalCode null, addressSource null, typeId 2 and load null, the result
        // is 0, then 0, 2 and finally 62.
        int result = mPostalCode != null ? mPostalCode.hashCode() : 0;
        result = 31 * result + (mAddressSource != null ? mAddressSource.hashCode() : 0);
        result = 31 * result + mTypeId;
        result = 31 * result + (currentLoad != null ? currentLoad.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostOfficeSuggestionEntity{"
                + "postalCode='" + mPostalCode + '\''
                + ", mAddressSource='" + mAddressSource + '\''
                + ", mTypeId=" + mTypeId
                + ", currentLoad=" + currentLoad
                + '}';
    }
}
