// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile is not served): a plain stand-in for a renderer
// that keeps map objects and camera state and draws nothing. Only the members the tree calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public final class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        children.add(collection);
        return collection;
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point);
        children.add(placemark);
        return placemark;
    }

    public void remove(MapObject mapObject) {
        if (children.remove(mapObject)) {
            invalidate(mapObject);
        }
    }

    public void clear() {
        for (MapObject child : children) {
            invalidate(child);
        }
        children.clear();
    }

    private static void invalidate(MapObject mapObject) {
        mapObject.valid = false;
        if (mapObject instanceof MapObjectCollection) {
            ((MapObjectCollection) mapObject).clear();
        }
    }

    /** Visits this collection and, when the visitor asks for it, everything in it; objects may be removed meanwhile. */
    public void traverse(MapObjectVisitor visitor) {
        accept(visitor);
    }

    @Override
    void accept(MapObjectVisitor visitor) {
        if (visitor.onCollectionVisitStart(this)) {
            for (MapObject child : new ArrayList<>(children)) {
                child.accept(visitor);
            }
            visitor.onCollectionVisitEnd(this);
        }
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }
}
