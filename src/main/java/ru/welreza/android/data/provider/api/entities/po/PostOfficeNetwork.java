/*
 * Describes one post office as Gson reads it from JSON: location, distance, postal code and
 * address, type, open and closed flags, weekend work, working hours, holidays, phones, service
 * groups and an optional nested nearby office of the same type. Gson fills the private fields by
 * their serialized names. When a key is missing, primitives stay at 0 or false and objects stay
 * null. equals and hashCode cover the same set of fields, so equal objects hash alike, and
 * toString prints that same set as text.
 */
package ru.welreza.android.data.provider.api.entities.po;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOfficeNetwork {
    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    /**
     * A plain double with no unit stated here. It takes part in equality, so two offices that
     * match in every other field but differ in distance are not equal.
     */
    @SerializedName("distance")
    private double mDistance;

    @SerializedName("postalCode")
    private String mPostalCode;

    @SerializedName("addressSource")
    private String mAddressSource;

    @SerializedName("typeId")
    private int mTypeId;

    @SerializedName("typeCode")
    private String mTypeCode;

    @SerializedName("isClosed")
    private boolean mIsClosed;

    @SerializedName("isTemporaryClosed")
    private boolean mIsTemporaryClosed;

    @SerializedName("temporaryClosedReason")
    private String mTemporaryClosedReason;

    @SerializedName("worksOnSaturdays")
    private boolean mWorksOnSaturdays;

    @SerializedName("worksOnSundays")
    private boolean mWorksOnSundays;

    @SerializedName("isPrivateCategory")
    private boolean mIsPrivateCategory;

    @SerializedName("regionSettlement")
    private String mRegionSettlement;

    @SerializedName("workingHours")
    private List<PostWorkDayNetwork> mWorkingHours;

    @SerializedName("holidays")
    private List<PostHolidayNetwork> mHolidays;

    /**
     * Has the same type as the enclosing class, so equals, hashCode and toString descend into it,
     * and their cost grows with nesting depth.
     */
    @SerializedName("nearestPostOfficeDetail")
    private PostOfficeNetwork mNearestPostOffice;

    @SerializedName("phones")
    private List<PostPhoneNetwork> mPhones;

    @SerializedName("serviceGroups")
    private List<PostServiceGroupNetwork> mServiceGroups;

    /**
     * The Java name differs from the JSON key "prescribed"; Gson goes only by the key.
     */
    @SerializedName("prescribed")
    private boolean isSupporting;

    @SerializedName("disabledService")
    private PostOfficeDisabledServiceNetwork mPostOfficeDisabledServiceEntity;

    /**
     * This field and the two temporary fields below are left out of equals, hashCode and toString,
     * so offices that differ only in them compare equal.
     */
    @SerializedName("popularServices")
    private List<PopularServiceNetwork> popularServices;

    @SerializedName("temporaryAddressSource")
    private String mTemporaryAddressSource;

    @SerializedName("temporaryRegionSettlement")
    private String mTemporaryRegionSettlement;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Unlike the getClass checks in the sibling classes, instanceof also accepts subclass
        // instances.
        if (!(obj instanceof PostOfficeNetwork)) return false;

        PostOfficeNetwork that = (PostOfficeNetwork) obj;

        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the bit-based hashing below.
        if (Double.compare(that.mLatitude, mLatitude) != 0) return false;
        if (Double.compare(that.mLongitude, mLongitude) != 0) return false;
        if (Double.compare(that.mDistance, mDistance) != 0) return false;
        // The cheap primitive checks run before the string, list and nested-object comparisons.
        if (mTypeId != that.mTypeId) return false;
        if (mIsClosed != that.mIsClosed) return false;
        if (mIsTemporaryClosed != that.mIsTemporaryClosed) return false;
        if (mWorksOnSaturdays != that.mWorksOnSaturdays) return false;
        if (mWorksOnSundays != that.mWorksOnSundays) return false;
        if (mIsPrivateCategory != that.mIsPrivateCategory) return false;
        if (isSupporting != that.isSupporting) return false;
        if (mPostalCode != null ? !mPostalCode.equals(that.mPostalCode) : that.mPostalCode != null)
            return false;
        if (mAddressSource != null ? !mAddressSource.equals(that.mAddressSource) : that.mAddressSource != null)
            return false;
        if (mTypeCode != null ? !mTypeCode.equals(that.mTypeCode) : that.mTypeCode != null)
            return false;
        if (mTemporaryClosedReason != null ? !mTemporaryClosedReason.equals(that.mTemporaryClosedReason) : that.mTemporaryClosedReason != null)
            return false;
        if (mRegionSettlement != null ? !mRegionSettlement.equals(that.mRegionSettlement) : that.mRegionSettlement != null)
            return false;
        // List equality depends on order: the same working hours listed in a different order make
        // two offices unequal.
        if (mWorkingHours != null ? !mWorkingHours.equals(that.mWorkingHours) : that.mWorkingHours != null)
            return false;
        if (mHolidays != null ? !mHolidays.equals(that.mHolidays) : that.mHolidays != null)
            return false;
        if (mNearestPostOffice != null ? !mNearestPostOffice.equals(that.mNearestPostOffice) : that.mNearestPostOffice != null)
            return false;
        if (mPhones != null ? !mPhones.equals(that.mPhones) : that.mPhones != null) return false;
        if (mServiceGroups != null ? !mServiceGroups.equals(that.mServiceGroups) : that.mServiceGroups != null)
            return false;
        // The disabled-service entry decides the result once every earlier field has matched.
        return mPostOfficeDisabledServiceEntity != null ? mPostOfficeDisabledServiceEntity.equals(that.mPostOfficeDisabledServiceEntity) : that.mPostOfficeDisabledServiceEntity == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(mLatitude);
        // Folds the 64 bits of the double into 32 by XORing the high half into the low half; for
        // 1.0, the bits 0x3FF0000000000000 give 0x3FF00000, which is 1072693248.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mDistance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mPostalCode != null ? mPostalCode.hashCode() : 0);
        result = 31 * result + (mAddressSource != null ? mAddressSource.hashCode() : 0);
        // The int type id is added as it is, and the booleans below add 1 or 0.
        result = 31 * result + mTypeId;
        result = 31 * result + (mTypeCode != null ? mTypeCode.hashCode() : 0);
        result = 31 * result + (mIsClosed ? 1 : 0);
        result = 31 * result + (mIsTemporaryClosed ? 1 : 0);
        result = 31 * result + (mTemporaryClosedReason != null ? mTemporaryClosedReason.hashCode() : 0);
        result = 31 * result + (mWorksOnSaturdays ? 1 : 0);
        result = 31 * result + (mWorksOnSundays ? 1 : 0);
        result = 31 * result + (mIsPrivateCategory ? 1 : 0);
        result = 31 * result + (mRegionSettlement != null ? mRegionSettlement.hashCode() : 0);
        result = 31 * result + (mWorkingHours != null ? mWorkingHours.hashCode() : 0);
        result = 31 * result + (mHolidays != null ? mHolidays.hashCode() : 0);
        result = 31 * result + (mNearestPostOffice != null ? mNearestPostOffice.hashCode() : 0);
        result = 31 * result + (mPhones != null ? mPhones.hashCode() : 0);
        result = 31 * result + (mServiceGroups != null ? mServiceGroups.hashCode() : 0);
        result = 31 * result + (mPostOfficeDisabledServiceEntity != null ? mPostOfficeDisabledServiceEntity.hashCode() : 0);
        // isSupporting comes last here although equals checks it among the flags; the order
        // changes only the hash value, not the equals-hashCode contract.
        result = 31 * result + (isSupporting ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Strings are quoted and nulls print as null; the nested office and the lists print
        // through their own toString.
        return "PostOfficeEntity{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mDistance=" + mDistance +
                ", postalCode='" + mPostalCode + '\'' +
                ", mAddressSource='" + mAddressSource + '\'' +
                ", mTypeId=" + mTypeId +
                ", mTypeCode='" + mTypeCode + '\'' +
                ", mIsClosed=" + mIsClosed +
                ", mIsTemporaryClosed=" + mIsTemporaryClosed +
                ", mTemporaryClosedReason='" + mTemporaryClosedReason + '\'' +
                ", mWorksOnSaturdays=" + mWorksOnSaturdays +
                ", mWorksOnSundays=" + mWorksOnSundays +
                ", mIsPrivateCategory=" + mIsPrivateCategory +
                ", mRegionSettlement='" + mRegionSettlement + '\'' +
                ", mWorkingHours=" + mWorkingHours +
                ", mHolidays=" + mHolidays +
                ", mNearestPostOffice=" + mNearestPostOffice +
                ", mPhones=" + mPhones +
                ", mServiceGroups=" + mServiceGroups +
                ", mPostOfficeDisabledServiceEntity=" + mPostOfficeDisabledServiceEntity +
                ", isSupporting=" + isSupporting +
                '}';
    }
}
