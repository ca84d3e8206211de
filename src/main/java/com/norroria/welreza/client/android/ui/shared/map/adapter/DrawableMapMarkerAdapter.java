/*
 * Wraps a single Drawable as a map marker image and returns it unchanged for every zoom level. Two
 * adapters are equal when their marker keys match, whatever drawable each one holds.
 */
package com.norroria.welreza.client.android.ui.shared.map.adapter;

import android.graphics.drawable.Drawable;

import ru.welreza.android.map.MapMarkerAdapter;

public final class DrawableMapMarkerAdapter implements MapMarkerAdapter {
    private final Drawable drawable;
    private final int markerKey;

    public DrawableMapMarkerAdapter(Drawable drawable, int markerKey) {
        this.drawable = drawable;
        this.markerKey = markerKey;
    }

    @Override
    public Drawable getDrawable(int zoomLevel) {
        return drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DrawableMapMarkerAdapter that = (DrawableMapMarkerAdapter) o;
        return markerKey == that.markerKey;
    }

    @Override
    public int hashCode() {
        // Equal keys give equal hashes, so the hash stays consistent with equals.
        return markerKey * 31;
    }
}
