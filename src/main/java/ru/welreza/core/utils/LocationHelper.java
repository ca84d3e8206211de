/*
 * Declares location checks: whether location is enabled, and distance between two coordinate
 * pairs.
 */
package ru.welreza.core.utils;

public interface LocationHelper {
    boolean isLocationEnabled();

    float distanceBetween(double startLatitude, double startLongitude, double endLatitude, double endLongitude);
}
