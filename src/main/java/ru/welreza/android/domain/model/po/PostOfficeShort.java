/*
 * Extends the base post office with the postal code of its nearest office and a supporting flag,
 * and adds both to the inherited equality and hash.
 */
package ru.welreza.android.domain.model.po;

public class PostOfficeShort extends BasePostOffice {
    private String mNearestOfficePostalCode;
    private boolean mIsSupporting;

    public String getNearestOfficePostalCode() {
        return mNearestOfficePostalCode;
    }

    public void setNearestOfficePostalCode(String nearestOfficePostalCode) {
        mNearestOfficePostalCode = nearestOfficePostalCode;
    }

    public boolean isSupporting() {
        return mIsSupporting;
    }

    public void setSupporting(boolean supporting) {
        mIsSupporting = supporting;
    }

    /**
     * Writes the same flag as setSupporting.
     */
    public void setIsSupporting(boolean supporting) {
        mIsSupporting = supporting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        // Base fields are checked before the two local fields.
        if (!super.equals(o)) return false;

        PostOfficeShort that = (PostOfficeShort) o;

        if (mIsSupporting != that.mIsSupporting) return false;

        return mNearestOfficePostalCode != null ?
                mNearestOfficePostalCode.equals(that.mNearestOfficePostalCode) :
                that.mNearestOfficePostalCode == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mNearestOfficePostalCode != null ? mNearestOfficePostalCode.hashCode() : 0);
        // A supporting office adds 1 after the last multiplication by 31, so two otherwise
        // identical offices differ in hash by exactly 1.
        result = 31 * result + (mIsSupporting ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two local fields are printed; base fields are left out.
        return "PostOfficeShort{" +
                "mNearestOfficePostalCode='" + mNearestOfficePostalCode + '\'' +
                ", mIsSupporting=" + mIsSupporting +
                '}';
    }
}
