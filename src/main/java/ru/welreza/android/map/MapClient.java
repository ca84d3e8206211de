/*
 * Contract for driving a map: registering event listeners, moving and reading the camera, and
 * adding markers either one at a time or in a batch through the Transaction returned by
 * beginTransaction.
 */
package ru.welreza.android.map;

public interface MapClient {

    void setMarkerClickListener(OnMarkerClickListener listener);

    void setEmptySpaceClickListener(OnEmptySpaceClickListener listener);

    void setMapTapListener(OnMapTapListener listener);

    void setCameraChangeListener(OnMapCameraChangeListener listener);

    void setGesturesEnabled(boolean isEnabled);

    void setCenter(LocationPoint location);

    void moveCamera(LocationPoint location, boolean pointIntoView);

    LocationPoint getCenter();

    float getZoom();

    void addMarker(MapMarker marker);

    Transaction beginTransaction();

    void clearSelection();

    void clear();

    void refresh();
}
