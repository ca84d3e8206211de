// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public final class IconStyle {
    private final PointF anchor;

    public IconStyle(PointF anchor, Object rotationType, Float zIndex, Boolean flat, Boolean visible, Float scale,
                     Object tappableArea) {
        this.anchor = anchor;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
