// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit.logo;

public final class Alignment {
    private final HorizontalAlignment horizontalAlignment;
    private final VerticalAlignment verticalAlignment;

    public Alignment(HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }
}
