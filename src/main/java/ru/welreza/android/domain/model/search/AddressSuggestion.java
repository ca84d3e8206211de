/*
 * Holds one address suggestion: a display address, a second address string, an int kind code, a
 * geo object string and optional coordinates. The kind is matched against the KIND_ constants by
 * the is-predicates, each testing one code, and an unset kind defaults to 0, so a new object
 * reports isUnknown. Coordinates are boxed so their absence stays null. equals, hashCode and
 * toString all leave out mYandexAddress, so two suggestions that differ only there are equal.
 */
package ru.welreza.android.domain.model.search;

/**
 * Подсказка адреса.
 */
public final class AddressSuggestion {

    /**
     * setKind accepts any int, so a value outside 0..6, such as 9, makes every is-predicate,
     * isUnknown included, return false.
     */
    public static final int KIND_UNKNOWN = 0;
    public static final int KIND_HOUSE = 1;
    public static final int KIND_STREET = 2;
    public static final int KIND_METRO = 3;
    public static final int KIND_DISTRICT = 4;
    public static final int KIND_LOCALITY = 5;
    public static final int KIND_HYDRO = 6;

    private String mAddress;
    private String mYandexAddress;
    private int mKind;
    private String mGeoObject;
    /**
     * Boxed Double, so a missing latitude or longitude is null rather than 0.0.
     */
    private Double mLatitude;
    private Double mLongitude;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getYandexAddress() {
        return mYandexAddress;
    }

    public void setYandexAddress(String yandexAddress) {
        mYandexAddress = yandexAddress;
    }

    public int getKind() {
        return mKind;
    }

    public void setKind(int kind) {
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

    public boolean isHouse() {
        return mKind == KIND_HOUSE;
    }

    public boolean isStreet() {
        return mKind == KIND_STREET;
    }

    public boolean isMetro() {
        return mKind == KIND_METRO;
    }

    public boolean isDistrict() {
        return mKind == KIND_DISTRICT;
    }

    public boolean isLocality() {
        return mKind == KIND_LOCALITY;
    }

    public boolean isHydro() {
        return mKind == KIND_HYDRO;
    }

    public boolean isUnknown() {
        return mKind == KIND_UNKNOWN;
    }

    /**
     * Compares kind, address, geo object and both coordinates null-safely; Double.equals treats
     * NaN as equal to itself and tells 0.0 apart from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressSuggestion that = (AddressSuggestion) o;

        if (mKind != that.mKind) return false;
        if (mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
            return false;
        if (mGeoObject != null ? !mGeoObject.equals(that.mGeoObject) : that.mGeoObject != null)
            return false;
        if (mLatitude != null ? !mLatitude.equals(that.mLatitude) : that.mLatitude != null)
            return false;
        return mLongitude != null ? mLongitude.equals(that.mLongitude) : that.mLongitude == null;

    }

    /**
     * Built from the same five fields as equals, so equal suggestions hash alike; a null field
     * adds 0 and each step multiplies by 31 first.
     */
    @Override
    public int hashCode() {
        int result = mAddress != null ? mAddress.hashCode() : 0;
        result = 31 * result + mKind;
        result = 31 * result + (mGeoObject != null ? mGeoObject.hashCode() : 0);
        result = 31 * result + (mLatitude != null ? mLatitude.hashCode() : 0);
        result = 31 * result + (mLongitude != null ? mLongitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the address and geo object in single quotes; null fields appear as the text null.
        return "AddressSuggestion{" +
                "mAddress='" + mAddress + '\'' +
                ", mKind=" + mKind +
                ", mGeoObject='" + mGeoObject + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }

}
