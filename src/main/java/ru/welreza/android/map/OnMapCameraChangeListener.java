/*
 * Receives the camera center and northeast corner as four raw coordinates.
 */
package ru.welreza.android.map;

public interface OnMapCameraChangeListener {

    void onCameraChanged(double centerLatitude, double centerLongitude, double northeastLatitude, double northeastLongitude);
}
