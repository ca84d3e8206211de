/*
 * Immutable latitude and longitude pair that can travel through an Android Parcel and be compared
 * by value. writeToParcel writes latitude and then longitude, and CREATOR reads them back in that
 * same order, so the two must stay in step.
 */
package ru.welreza.android.map;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point on the map, in degrees.
 */
public final class LocationPoint implements Parcelable {

    public static final Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {
        @Override
        public LocationPoint createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first double read becomes latitude,
            // which matches the order in writeToParcel.
            return new LocationPoint(in.readDouble(), in.readDouble());
        }

        @Override
        public LocationPoint[] newArray(int size) {
            return new LocationPoint[size];
        }
    };

    private final double latitude;
    private final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationPoint(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationPoint)) return false;
        LocationPoint that = (LocationPoint) o;
        // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
        // which keeps equals consistent with the bit-based hashCode.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
        // Folds the 64-bit mix into an int by XORing its high and low halves, as Double.hashCode
        // does.
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "LocationPoint{" + latitude + ", " + longitude + "}";
    }
}
