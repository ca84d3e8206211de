/*
 * Receives a newly built location point for each ordinary map tap.
 */
package ru.welreza.android.map;

public interface OnMapTapListener {

    void onMapTap(LocationPoint point);
}
