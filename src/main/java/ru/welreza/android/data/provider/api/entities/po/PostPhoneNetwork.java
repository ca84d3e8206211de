/*
 * Holds one post office phone as Gson reads it: number, town code, a fax flag and a type name, all
 * strings except the flag. Two phones are equal only when all four fields match, with nulls
 * matching nulls.
 */
package ru.welreza.android.data.provider.api.entities.po;

import com.google.gson.annotations.SerializedName;

public class PostPhoneNetwork {
    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("phoneTownCode")
    private String mPhoneTownCode;

    /**
     * This is a boolean, so a missing "phoneIsFax" key reads as false.
     */
    @SerializedName("phoneIsFax")
    private boolean mIsFax;

    @SerializedName("phoneTypeName")
    private String mPhoneTypeName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PostPhoneNetwork that = (PostPhoneNetwork) obj;
        // The primitive flag is checked first, before the null-safe string comparisons.
        if (mIsFax != that.mIsFax) return false;
        if (mPhoneNumber != null ? !mPhoneNumber.equals(that.mPhoneNumber) : that.mPhoneNumber != null)
            return false;
        if (mPhoneTownCode != null ? !mPhoneTownCode.equals(that.mPhoneTownCode) : that.mPhoneTownCode != null)
            return false;
        return mPhoneTypeName != null ? mPhoneTypeName.equals(that.mPhoneTypeName) : that.mPhoneTypeName == null;
    }

    @Override
    public int hashCode() {
        int result = (mPhoneNumber != null ? mPhoneNumber.hashCode() : 0);
        result = 31 * result + (mPhoneTownCode != null ? mPhoneTownCode.hashCode() : 0);
        // The fax flag adds 1 or 0. With number and town code null, fax true and type null, the
        // steps give 31*0+0 = 0, then 31*0+1 = 1, then 31*1+0 = 31.
        result = 31 * result + (mIsFax ? 1 : 0);
        result = 31 * result + (mPhoneTypeName != null ? mPhoneTypeName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostPhoneEntity{" +
                "mPhoneNumber='" + mPhoneNumber + '\'' +
                ", mPhoneTownCode='" + mPhoneTownCode + '\'' +
                ", mIsFax=" + mIsFax +
                ", mPhoneTypeName='" + mPhoneTypeName + '\'' +
                '}';
    }
}
