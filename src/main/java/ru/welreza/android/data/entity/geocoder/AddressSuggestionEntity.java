/*
 * Plain mutable holder for one address suggestion: its address text, a kind string, a geo object
 * string and an optional coordinate. It has no parsing or storage code of its own, so values enter
 * and leave only through the setters and getters. equals, hashCode and toString cover all five
 * fields.
 */
package ru.welreza.android.data.entity.geocoder;

@SuppressWarnings({"WeakerAccess", "unused"})
public class AddressSuggestionEntity {

    private String mAddress;
    private String mKind;
    private String mGeoObject;
    // These are boxed Doubles, so latitude and longitude can be null when a suggestion has no
    // coordinate. Callers that unbox them must check for null first.
    private Double mLatitude;
    private Double mLongitude;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        mKind = kind;
    }

    public String getGeoObject() {
        return mGeoObject;
    }

    public void setGeoObject(String geoObject) {
        mGeoObject = geoObject;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AddressSuggestionEntity that = (AddressSuggestionEntity) o;

        // Each field matches when both sides are null or equal. Double.equals compares bit
        // patterns, so NaN equals NaN and 0.0 differs from -0.0.
        return !(mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
                && !(mKind != null ? !mKind.equals(that.mKind) : that.mKind != null)
                && !(mGeoObject != null ? !mGeoObject.equals(that.mGeoObject) : that.mGeoObject != null)
                && !(mLatitude != null ? !mLatitude.equals(that.mLatitude) : that.mLatitude != null)
                && !(mLongitude != null ? !mLongitude.equals(that.mLongitude) : that.mLongitude != null);
    }

    @Override
    public int hashCode() {
        int result = mAddress != null ? mAddress.hashCode() : 0;
        result = 31 * result + (mKind != null ? mKind.hashCode() : 0);
        result = 31 * result + (mGeoObject != null ? mGeoObject.hashCode() : 0);
        // A null coordinate contributes 0, which agrees with equals, where two nulls match.
        result = 31 * result + (mLatitude != null ? mLatitude.hashCode() : 0);
        result = 31 * result + (mLongitude != null ? mLongitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddressSuggestionEntity{" +
                "mAddress='" + mAddress + '\'' +
                ", mKind='" + mKind + '\'' +
                ", mGeoObject='" + mGeoObject + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }
}
