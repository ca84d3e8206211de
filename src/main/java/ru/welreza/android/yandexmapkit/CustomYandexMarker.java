/*
 * Wraps a MapMarker as a map-kit overlay item, placed at the marker's latitude and longitude and
 * drawn with the icon its adapter gives for the width limit. Selection changes go through
 * setSelected, which updates the wrapped marker and then rebuilds priority, drawable and offsets
 * in updateDrawable.
 */
package ru.welreza.android.yandexmapkit;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import ru.welreza.android.map.MapMarker;
import ru.welreza.android.map.MapUtils;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

class CustomYandexMarker extends OverlayItem {

    @NonNull
    private final String id = MapUtils.generateMarkerId();
    @NonNull
    private final MapMarker mapMarker;

    private final int maxIconWidth;


    public CustomYandexMarker(@NonNull MapMarker mapMarker, int maxIconWidth) {
        super(new GeoPoint(mapMarker.getLocation().getLat(), mapMarker.getLocation().getLon()),
                mapMarker.getMarkerAdapter().getIcon(maxIconWidth));
        this.mapMarker = mapMarker;
        this.maxIconWidth = maxIconWidth;
        updateDrawable();
    }

    public String getId() {
        return id;
    }

    private Drawable getIcon() {
        return mapMarker.getMarkerAdapter().getIcon(maxIconWidth);
    }

    @NonNull
    public MapMarker getMapMarker() {
        return mapMarker;
    }

    public void setSelected(boolean isSelected) {
        if (mapMarker.isSelected() != isSelected) {
            mapMarker.setSelected(isSelected);
            updateDrawable();
        }
    }

    private void updateDrawable() {
        setMarkerPriority(mapMarker.getPriority());
        setDrawable(getIcon());
        // Each offset reads a fresh icon from the adapter, so it matches the drawable only if the
        // adapter returns the same size each time. For example, a 40x60 icon with zero anchor
        // offsets gives offsetX -20 and offsetY 30.
        setOffsetX(-getIcon().getIntrinsicWidth() / 2 + mapMarker.getAnchor().getXOffset());
        setOffsetY(getIcon().getIntrinsicHeight() / 2 - mapMarker.getAnchor().getYOffset());
    }

    @Override
    public int compareTo(@NonNull Object another) {
        return super.a((OverlayItem) another);
    }

    private void setMarkerPriority(int priority) {
        // The narrowing cast keeps only the low eight bits, so a priority of 200 becomes -56.
        setPriority((byte) priority);
    }
}
