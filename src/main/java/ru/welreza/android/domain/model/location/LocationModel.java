/*
 * Immutable latitude and longitude pair, built from raw doubles or copied from a Location, with
 * value equality over both coordinates.
 */
package ru.welreza.android.domain.model.location;

import ru.welreza.entities.location.Location;

/**
 * User location model
 */
public class LocationModel {

    private final double latitude;
    private final double longitude;

    public LocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationModel model = (LocationModel) o;

        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, matching
        // the bit-based hashCode.
        if (Double.compare(model.latitude, latitude) != 0) return false;
        return Double.compare(model.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result = 0;
        long temp;
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64 bits into an int; for latitude 0.0 and longitude -0.0 the result is 31 * 0
        // + Integer.MIN_VALUE, not 0 as for two zeros.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "LocationModel{" +
                "mLatitude=" + latitude +
                ", mLongitude=" + longitude +
                '}';
    }

    /**
     * Reads both coordinates once, so later changes to the Location do not reach this model; a
     * null argument throws.
     */
    public LocationModel(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }
}
