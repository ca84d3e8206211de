/*
 * Map-object visitor that passes each placemark carrying a YandexPlacemarkInfo to callback. It
 * calls callback with null each time a plain collection's visit ends. Clusterized collections are
 * not entered, and circles, polygons and polylines are ignored. callback must be assigned before
 * the visit starts, or the lateinit access throws.
 */
package ru.welreza.android.yandexmapkit

import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectVisitor
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.PolylineMapObject

class PlacemarkVisitor : MapObjectVisitor {
    lateinit var callback: (placemark: PlacemarkMapObject?) -> Unit

    override fun onCollectionVisitEnd(collection: MapObjectCollection) {
        // The null marks the end of a collection. Nested collections each produce their own null.
        callback(null)
    }

    override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
        // Placemarks without placemark info, including invalid ones, are not reported.
        placemark.getPlacemarkInfo() ?: return
        callback(placemark)
    }

    override fun onClusterizedCollectionVisitEnd(collection: ClusterizedPlacemarkCollection) = Unit

    /**
     * Returning false keeps the visitor out of clusterized collections, while plain collections
     * return true and are entered.
     */
    override fun onClusterizedCollectionVisitStart(collection: ClusterizedPlacemarkCollection): Boolean {
        return false
    }

    override fun onCollectionVisitStart(collection: MapObjectCollection): Boolean {
        return true
    }

    override fun onCircleVisited(circle: CircleMapObject) = Unit
    override fun onPolygonVisited(polygon: PolygonMapObject) = Unit
    override fun onPolylineVisited(polyline: PolylineMapObject) = Unit
}
