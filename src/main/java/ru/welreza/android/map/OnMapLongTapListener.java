/*
 * Receives the location point of a long tap from BaseMapClient.notifyMapLongTap.
 */
package ru.welreza.android.map;

public interface OnMapLongTapListener {

    void onMapLongTap(LocationPoint point);
}
