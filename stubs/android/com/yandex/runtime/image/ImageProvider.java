// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {
    private final boolean cacheable;

    public ImageProvider(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public abstract String getId();

    public abstract Bitmap getImage();
}
