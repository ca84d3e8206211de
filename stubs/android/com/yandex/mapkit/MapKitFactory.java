// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static final MapKit INSTANCE = new MapKit();
    private static String apiKey;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("MapKitFactory.setApiKey must be called before initialize");
        }
    }

    public static MapKit getInstance() {
        return INSTANCE;
    }
}
