/*
 * Holds one geofence entry: a postal code, a barcode, a coordinate pair, and the last-shown time
 * together with a ShowAgainType that sets how long showing stays blocked. Identity rests on the
 * barcode alone, so equality and hashing ignore every other field.
 */
package ru.welreza.android.domain.model.geofence;

public class TrackedGeofence {
    private String mPostalCode;
    private String mBarcode;
    private double mLatitude;
    private double mLongitude;
    /**
     * Defaults to 0 until set; this class never compares it with the block duration itself.
     */
    private long mLastShowingTimestamp;
    private ShowAgainType mShowAgainType;

    public TrackedGeofence() {
    }

    /**
     * @param barcode geofences are identified by barcode (see equals and hashCode).
     */
    public TrackedGeofence(String barcode) {
        mBarcode = barcode;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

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

    public long getLastShowingTimestamp() {
        return mLastShowingTimestamp;
    }

    public void setLastShowingTimestamp(long lastShowingTimestamp) {
        mLastShowingTimestamp = lastShowingTimestamp;
    }

    public ShowAgainType getShowAgainType() {
        return mShowAgainType;
    }

    public void setShowAgainType(ShowAgainType showAgainType) {
        mShowAgainType = showAgainType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TrackedGeofence that = (TrackedGeofence) o;

        // Two instances with the same barcode are equal even when their coordinates or show
        // settings differ, and two instances with a null barcode are equal to each other.
        return mBarcode != null ? mBarcode.equals(that.mBarcode) : that.mBarcode == null;
    }

    @Override
    public int hashCode() {
        // Changing the barcode of an instance already held in a hash-based set or map changes this
        // value, so later lookups miss it.
        return mBarcode != null ? mBarcode.hashCode() : 0;
    }
}
