/*
 * Supplies the drawable for a marker, given that marker's current priority.
 */
package ru.welreza.android.map;

import android.graphics.drawable.Drawable;

public interface MapMarkerAdapter {

    Drawable getDrawable(int markerPriority);
}
