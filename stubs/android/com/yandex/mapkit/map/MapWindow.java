// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;

/**
 * Screen and world points are related by a flat projection around the camera target: at zoom z one pixel spans
 * 360 / (256 * 2^z) degrees, the target sits at the centre of the view and latitude grows upwards.
 */
public final class MapWindow {
    private final View view;
    private final Map map = new Map();

    public MapWindow(View view) {
        this.view = view;
    }

    public Map getMap() {
        return map;
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2.0, map.getCameraPosition().getZoom()));
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        Point target = map.getCameraPosition().getTarget();
        double dpp = degreesPerPixel();
        return new Point(target.getLatitude() - (screenPoint.getY() - view.getHeight() / 2.0) * dpp,
                target.getLongitude() + (screenPoint.getX() - view.getWidth() / 2.0) * dpp);
    }

    public ScreenPoint worldToScreen(Point point) {
        Point target = map.getCameraPosition().getTarget();
        double dpp = degreesPerPixel();
        return new ScreenPoint((float) (view.getWidth() / 2.0 + (point.getLongitude() - target.getLongitude()) / dpp),
                (float) (view.getHeight() / 2.0 - (point.getLatitude() - target.getLatitude()) / dpp));
    }

    public VisibleRegion getFocusRegion() {
        return new VisibleRegion(screenToWorld(new ScreenPoint(0f, 0f)));
    }
}
