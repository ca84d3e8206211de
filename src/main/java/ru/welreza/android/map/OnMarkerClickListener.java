/*
 * Receives the clicked marker object as it was passed to BaseMapClient.notifyMarkerClick.
 */
package ru.welreza.android.map;

public interface OnMarkerClickListener {

    void onMarkerClick(MapMarker selectedMarker);
}
