// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public final class VisibleRegion {
    private final Point topLeft;

    public VisibleRegion(Point topLeft) {
        this.topLeft = topLeft;
    }

    public Point getTopLeft() {
        return topLeft;
    }
}
