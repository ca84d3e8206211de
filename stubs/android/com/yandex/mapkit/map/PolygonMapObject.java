// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit.map;

public final class PolygonMapObject extends MapObject {
    @Override
    void accept(MapObjectVisitor visitor) {
        visitor.onPolygonVisited(this);
    }
}
