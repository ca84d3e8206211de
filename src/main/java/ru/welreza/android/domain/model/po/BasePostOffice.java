/*
 * Models the data shared by post office variants: position, distance, postal code, address, type,
 * closed and weekend flags, weekly work days and holidays. Subclasses add their own fields and
 * chain into equals and hashCode here, so this class sets the base of their value equality. The
 * schedule queries scan the work-day list in order, return on the first match, and treat a null or
 * empty list as having no schedule. Setters and getters pass list references through without
 * copying them.
 */
package ru.welreza.android.domain.model.po;

import android.support.annotation.Nullable;

import java.util.List;

public abstract class BasePostOffice {
    private double mLatitude;
    private double mLongitude;
    private double mDistance;
    private String mPostalCode;
    private String mAddressSource;
    private PostOfficeType mType;
    private boolean mClosed;
    private boolean mTemporaryClosed;
    private boolean mWorksOnSaturdays;
    private boolean mWorksOnSundays;
    private boolean mPrivateCategory;
    private String mRegionSettlement;
    /**
     * Entries are matched by week-day id in getWorkDayById, and list order decides which entry
     * wins when an id repeats.
     */
    private List<PostWorkDay> mWorkingHours;
    private List<PostHoliday> mHolidays;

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

    public PostOfficeType getType() {
        return mType;
    }

    public void setType(PostOfficeType type) {
        mType = type;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void setClosed(boolean closed) {
        mClosed = closed;
    }

    public boolean isTemporaryClosed() {
        return mTemporaryClosed;
    }

    public void setTemporaryClosed(boolean temporaryClosed) {
        mTemporaryClosed = temporaryClosed;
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
        return mPrivateCategory;
    }

    public void setPrivateCategory(boolean privateCategory) {
        mPrivateCategory = privateCategory;
    }

    public String getRegionSettlement() {
        return mRegionSettlement;
    }

    public void setRegionSettlement(String regionSettlement) {
        mRegionSettlement = regionSettlement;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this office and its
     * equality and hash.
     */
    public List<PostWorkDay> getWorkingHours() {
        return mWorkingHours;
    }

    public void setWorkingHours(List<PostWorkDay> workingHours) {
        mWorkingHours = workingHours;
    }

    public List<PostHoliday> getHolidays() {
        return mHolidays;
    }

    public void setHolidays(List<PostHoliday> holidays) {
        mHolidays = holidays;
    }

    /**
     * Returns true if there are any working days.
     *
     * @return true if there are any working days
     */
    public boolean isWorking() {
        // A null list and an empty list both mean the office has no working day.
        if (mWorkingHours == null || mWorkingHours.isEmpty()) {
            return false;
        }

        for (PostWorkDay workHour : mWorkingHours) {
            // Stops at the first day that reports isWorking, so one working day among seven is
            // enough to give true.
            if (workHour.isWorking()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Searches for working day with given day number.
     * Day number can be taken either from LocalDate or from the JodaTime DateTime
     *
     * @param workDayId day number (1 .. 7)
     * @return {@link PostWorkDay} object corresponding to given day or null
     */
    @Nullable
    public PostWorkDay getWorkDayById(int workDayId) {

        // A null or empty schedule gives null rather than throwing, hence the Nullable result.
        if (mWorkingHours == null || mWorkingHours.isEmpty()) {
            return null;
        }

        for (PostWorkDay workDay : mWorkingHours) {
            // Linear scan: with days having ids 1, 2 and 3 and workDayId 3, the third entry is
            // returned, while an id not in the list, such as 0, gives null.
            if (workDay.getWeekDayId() == workDayId) {
                return workDay;
            }
        }

        return null;
    }

    /**
     * Checks whether the post office is of {@link PostOfficeType#PPS} type or not
     *
     * @param postOffice {@link BasePostOffice} object
     * @return true if passed post office is  of {@link PostOfficeType#PPS}
     */
    public static boolean isPPS(@Nullable BasePostOffice postOffice) {
        // A null office gives false, as does an office of any other type.
        return postOffice != null && postOffice.getType() == PostOfficeType.PPS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a PostOfficeShort never equals a PostOfficeDetail, even
        // with identical base fields, which keeps equals symmetric across subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        BasePostOffice that = (BasePostOffice) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit-based hashing below.
        if (Double.compare(that.mLatitude, mLatitude) != 0) return false;
        if (Double.compare(that.mLongitude, mLongitude) != 0) return false;
        if (Double.compare(that.mDistance, mDistance) != 0) return false;
        if (mClosed != that.mClosed) return false;
        if (mWorksOnSaturdays != that.mWorksOnSaturdays) return false;
        if (mWorksOnSundays != that.mWorksOnSundays) return false;
        if (mPrivateCategory != that.mPrivateCategory) return false;
        if (mPostalCode != null ? !mPostalCode.equals(that.mPostalCode) : that.mPostalCode != null) return false;
        if (mAddressSource != null ? !mAddressSource.equals(that.mAddressSource) : that.mAddressSource != null)
            return false;
        if (mType != that.mType) return false;
        if (mRegionSettlement != null ? !mRegionSettlement.equals(that.mRegionSettlement) : that.mRegionSettlement != null)
            return false;
        // List equality is order-sensitive and uses each element's equals, so the same days in
        // another order make two offices unequal.
        if (mWorkingHours != null ? !mWorkingHours.equals(that.mWorkingHours) : that.mWorkingHours != null)
            return false;
        // PostHoliday does not override equals, so holiday lists match only when they hold the
        // same instances in the same order.
        return mHolidays != null ? mHolidays.equals(that.mHolidays) : that.mHolidays == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(mLatitude);
        // Folds the 64-bit pattern into an int by XOR-ing its two halves; 0.0 gives 0, while -0.0,
        // with bits 0x8000000000000000, gives -2147483648.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        // Each later field is mixed in as 31 * result + fieldHash, so the order of fields changes
        // the result.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mDistance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mPostalCode != null ? mPostalCode.hashCode() : 0);
        result = 31 * result + (mAddressSource != null ? mAddressSource.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        // Booleans count as 1 or 0.
        result = 31 * result + (mClosed ? 1 : 0);
        result = 31 * result + (mWorksOnSaturdays ? 1 : 0);
        result = 31 * result + (mWorksOnSundays ? 1 : 0);
        result = 31 * result + (mPrivateCategory ? 1 : 0);
        result = 31 * result + (mRegionSettlement != null ? mRegionSettlement.hashCode() : 0);
        result = 31 * result + (mWorkingHours != null ? mWorkingHours.hashCode() : 0);
        result = 31 * result + (mHolidays != null ? mHolidays.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the base fields; the subclasses shown here override this method and print only
        // their own fields.
        return "BasePostOffice{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mDistance=" + mDistance +
                ", mPostalCode='" + mPostalCode + '\'' +
                ", mAddressSource='" + mAddressSource + '\'' +
                ", mType=" + mType +
                ", mClosed=" + mClosed +
                ", mWorksOnSaturdays=" + mWorksOnSaturdays +
                ", mWorksOnSundays=" + mWorksOnSundays +
                ", mPrivateCategory=" + mPrivateCategory +
                ", mRegionSettlement='" + mRegionSettlement + '\'' +
                ", mWorkingHours=" + mWorkingHours +
                ", mHolidays=" + mHolidays +
                '}';
    }
}
