/*
 * Shared base for post office payloads that Gson builds from JSON, where each field is bound to a
 * key by its SerializedName annotation. It carries coordinates, a distance, the postal code, type
 * values, open or closed flags, weekend flags, a weekly schedule list and a holiday list.
 * Subclasses add their own fields and extend equals, hashCode and toString by first calling the
 * versions here. Setters store the given reference and getters return it directly, so changing a
 * returned list later changes this object's equality and hash.
 */
package ru.welreza.android.data.entity.po;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so instances exist only as subclasses, and equals uses getClass, so objects of two
 * different subclasses are never equal even when every base field matches.
 */
public abstract class BasePostOfficeEntity {

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    /**
     * Distance is taken from the payload as given; nothing here works it out from the latitude and
     * longitude.
     */
    @SerializedName("distance")
    private double mDistance;

    @SerializedName("postalCode")
    private String mPostalCode;

    @SerializedName("addressSource")
    private String mAddressSource;

    /**
     * The numeric type id and the type code string are separate JSON keys and are stored and
     * compared on their own, with no check that they agree.
     */
    @SerializedName("typeId")
    private int mTypeId;

    @SerializedName("typeCode")
    private String mTypeCode;

    /**
     * The permanent and temporary closed flags are separate booleans, and the temporary reason
     * string is kept whatever either flag says.
     */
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

    /**
     * Null when the JSON has no "workingHours" key, while an empty JSON array gives an empty list,
     * and equals tells these two cases apart.
     */
    @SerializedName("workingHours")
    private List<PostWorkDayEntity> mWorkingHours;

    /**
     * Each holiday entry holds a date string and its own schedule, so holiday hours are kept apart
     * from the weekly list.
     */
    @SerializedName("holidays")
    private List<PostHolidayEntity> mHolidays;

    @SerializedName("regionSettlement")
    private String mRegionSettlement;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    public String getAddressSource() {
        return mAddressSource;
    }

    public void setAddressSource(String addressSource) {
        mAddressSource = addressSource;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public void setTypeId(int typeId) {
        mTypeId = typeId;
    }

    public String getTypeCode() {
        return mTypeCode;
    }

    public void setTypeCode(String typeCode) {
        mTypeCode = typeCode;
    }

    public boolean isClosed() {
        return mIsClosed;
    }

    public void setIsClosed(boolean isClosed) {
        mIsClosed = isClosed;
    }

    public boolean isTemporaryClosed() {
        return mIsTemporaryClosed;
    }

    public void setIsTemporaryClosed(boolean isTemporaryClosed) {
        mIsTemporaryClosed = isTemporaryClosed;
    }

    public String getTemporaryClosedReason() {
        return mTemporaryClosedReason;
    }

    public void setTemporaryClosedReason(String temporaryClosedReason) {
        mTemporaryClosedReason = temporaryClosedReason;
    }

    public boolean isWorksOnSaturdays() {
        return mWorksOnSaturdays;
    }

    public void setWorksOnSaturdays(boolean worksOnSaturdays) {
        mWorksOnSaturdays = worksOnSaturdays;
    }

    public boolean isWorksOnSundays() {
        return mWorksOnSundays;
    }

    public void setWorksOnSundays(boolean worksOnSundays) {
        mWorksOnSundays = worksOnSundays;
    }

    public boolean isPrivateCategory() {
        return mIsPrivateCategory;
    }

    public void setIsPrivateCategory(boolean isPrivateCategory) {
        mIsPrivateCategory = isPrivateCategory;
    }

    public String getRegionSettlement() {
        return mRegionSettlement;
    }

    public void setRegionSettlement(String regionSettlement) {
        mRegionSettlement = regionSettlement;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this entity.
     */
    public List<PostWorkDayEntity> getWorkingHours() {
        return mWorkingHours;
    }

    public void setWorkingHours(List<PostWorkDayEntity> workingHours) {
        mWorkingHours = workingHours;
    }

    public List<PostHolidayEntity> getHolidays() {
        return mHolidays;
    }

    public void setHolidays(List<PostHolidayEntity> holidays) {
        mHolidays = holidays;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BasePostOfficeEntity that = (BasePostOfficeEntity) o;

        // Double.compare is used instead of == so that two NaN values count as equal and 0.0
        // differs from -0.0, which matches the bit-based hash below; every field of this class,
        // object fields included, takes part in the comparison.
        return Double.compare(that.mLatitude, mLatitude) == 0
                && Double.compare(that.mLongitude, mLongitude) == 0
                && Double.compare(that.mDistance, mDistance) == 0
                && mTypeId == that.mTypeId
                && mIsClosed == that.mIsClosed
                && mIsTemporaryClosed == that.mIsTemporaryClosed
                && mWorksOnSaturdays == that.mWorksOnSaturdays
                && mWorksOnSundays == that.mWorksOnSundays
                && mIsPrivateCategory == that.mIsPrivateCategory
                && (mPostalCode != null ? mPostalCode.equals(that.mPostalCode) : that.mPostalCode == null)
                && (mAddressSource != null ? mAddressSource.equals(that.mAddressSource) : that.mAddressSource == null)
                && (mTypeCode != null ? mTypeCode.equals(that.mTypeCode) : that.mTypeCode == null)
                && (mTemporaryClosedReason != null ? mTemporaryClosedReason.equals(that.mTemporaryClosedReason) : that.mTemporaryClosedReason == null)
                && (mWorkingHours != null ? mWorkingHours.equals(that.mWorkingHours) : that.mWorkingHours == null)
                && (mHolidays != null ? mHolidays.equals(that.mHolidays) : that.mHolidays == null)
                && (mRegionSettlement != null ? mRegionSettlement.equals(that.mRegionSettlement) : that.mRegionSettlement == null);

    }

    @Override
    public int hashCode() {
        // Field order matches equals, and each step multiplies the running value by 31 before
        // adding the next field, so swapping two field values usually changes the hash.
        int result;
        long temp;
        temp = Double.doubleToLongBits(mLatitude);
        // doubleToLongBits gives the 64-bit pattern of the value, and XORing its high and low 32
        // bits folds it into an int, so both halves affect the hash; for example a value whose
        // bits differ only in the high half still hashes differently.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mDistance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // Null strings and lists add 0, the same value the null branches in equals treat as
        // matching.
        result = 31 * result + (mPostalCode != null ? mPostalCode.hashCode() : 0);
        result = 31 * result + (mAddressSource != null ? mAddressSource.hashCode() : 0);
        result = 31 * result + mTypeId;
        result = 31 * result + (mTypeCode != null ? mTypeCode.hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (mIsClosed ? 1 : 0);
        result = 31 * result + (mIsTemporaryClosed ? 1 : 0);
        result = 31 * result + (mTemporaryClosedReason != null ? mTemporaryClosedReason.hashCode() : 0);
        result = 31 * result + (mWorksOnSaturdays ? 1 : 0);
        result = 31 * result + (mWorksOnSundays ? 1 : 0);
        result = 31 * result + (mIsPrivateCategory ? 1 : 0);
        result = 31 * result + (mWorkingHours != null ? mWorkingHours.hashCode() : 0);
        result = 31 * result + (mHolidays != null ? mHolidays.hashCode() : 0);
        result = 31 * result + (mRegionSettlement != null ? mRegionSettlement.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Subclass toString output appends this text after its own fields.
        return "BasePostOfficeEntity{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mDistance=" + mDistance +
                ", mPostalCode='" + mPostalCode + '\'' +
                ", mAddressSource='" + mAddressSource + '\'' +
                ", mTypeId=" + mTypeId +
                ", mTypeCode='" + mTypeCode + '\'' +
                ", mIsClosed=" + mIsClosed +
                ", mIsTemporaryClosed=" + mIsTemporaryClosed +
                ", mTemporaryClosedReason='" + mTemporaryClosedReason + '\'' +
                ", mWorksOnSaturdays=" + mWorksOnSaturdays +
                ", mWorksOnSundays=" + mWorksOnSundays +
                ", mIsPrivateCategory=" + mIsPrivateCategory +
                ", mWorkingHours=" + mWorkingHours +
                ", mHolidays=" + mHolidays +
                ", mRegionSettlement='" + mRegionSettlement + '\'' +
                '}';
    }
}
