/*
 * Gson-mapped result of matching an address to post offices: a list of office strings and two
 * flags. equals and hashCode use all three fields. A null list equals only another null list.
 */
package ru.welreza.android.data.entity.po;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOfficesForAddressEntity {

    @SerializedName("postOffices")
    private List<String> mPostOffices;

    @SerializedName("isMatched")
    private boolean mIsMatched;

    @SerializedName("isInputAddressExist")
    private boolean mIsInputAddressExist;

    public PostOfficesForAddressEntity() {
    }

    /**
     * The return type is the raw List, so callers see no element type. The stored list itself is
     * returned, not a copy.
     */
    public List getPostOffices() {
        return mPostOffices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostOfficesForAddressEntity that = (PostOfficesForAddressEntity) o;

        if (mIsMatched != that.mIsMatched) return false;
        if (mIsInputAddressExist != that.mIsInputAddressExist) return false;
        return mPostOffices != null ? mPostOffices.equals(that.mPostOffices) : that.mPostOffices == null;
    }

    @Override
    public int hashCode() {
        int result = mPostOffices != null ? mPostOffices.hashCode() : 0;
        // Each boolean folds in as 1 or 0. For a null list with both flags true, the result is 1
        // after the first flag and 32 after the second.
        result = 31 * result + (mIsMatched ? 1 : 0);
        result = 31 * result + (mIsInputAddressExist ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostOfficesForAddressEntity{" +
                "mPostOffices=" + mPostOffices +
                ", mIsMatched=" + mIsMatched +
                ", mIsInputAddressExist=" + mIsInputAddressExist +
                '}';
    }
}
