/*
 * Keeps a map's Yandex MapKit placemarks in two child collections of its map objects: one for
 * ordinary markers and one for the selected marker. Every public method calls ensureCollections
 * first, so an invalid collection is swapped for a fresh one before use. Each placemark carries a
 * YandexPlacemarkInfo as userData. The traversals use that info's markerId to remove or highlight
 * placemarks, and they ignore objects without it. selectMarker records selectedPoint, which
 * collectCoordinates appends after the ordinary markers; no traversal enters a clustered
 * collection.
 */
package ru.welreza.android.yandexmapkit

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectVisitor
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.PolylineMapObject
import ru.welreza.android.map.LocationPoint
import ru.welreza.android.map.MapMarker

class YandexMapObjectHelper(private val map: Map) {

    /**
     * Ordinary markers. Only addMarker adds to it, and clear, removePlacemark, setSelected,
     * unselect and collectCoordinates work only on this collection.
     */
    private var placemarks = map.mapObjects.addCollection()
    /**
     * Holds the selected marker's placemark. selectMarker clears it before adding, so this class
     * keeps at most one placemark here.
     */
    private var selectedPlacemarks = map.mapObjects.addCollection()
    /**
     * Position of the last marker passed to selectMarker. It is null until then, or when that
     * marker had no position, and neither clear nor unselect resets it.
     */
    private var selectedPoint: LocationPoint? = null

    init {
        ensureCollections()
    }

    private fun addPlacemark(
        collection: MapObjectCollection,
        marker: MapMarker,
        maxIconWidth: Int
    ): String {
        // A marker without a position is still placed, at a default-constructed Point, rather than
        // skipped.
        val position = marker.position?.toPoint() ?: Point()

        val info = YandexPlacemarkInfo(marker, maxIconWidth)

        collection.addPlacemark(position).apply {
            // getPlacemarkInfo reads this info back in the traversals, and they pass over
            // placemarks that lack it.
            userData = info

            refreshIcon()
        }

        // The returned id is the MapMarker's hashCode as text, the same value that removePlacemark
        // and setSelected compare against.
        return info.markerId
    }

    // Replaces collections that are no longer valid with fresh ones
    private fun ensureCollections() {
        val collection = map.mapObjects

        if (placemarks.isValid.not()) {
            collection.remove(placemarks)
            placemarks = collection.addCollection()
        }

        if (selectedPlacemarks.isValid.not()) {
            collection.remove(selectedPlacemarks)
            selectedPlacemarks = collection.addCollection()
        }
    }

    fun addMarker(mapMarker: MapMarker, maxIconWidth: Int): String {
        ensureCollections()

        return addPlacemark(placemarks, mapMarker, maxIconWidth)
    }

    /**
     * Only ordinary markers are removed; the selected placemark and selectedPoint stay.
     */
    fun clear() {
        ensureCollections()

        placemarks.clear()
    }

    /**
     * Coordinates come back as two parallel lists, with index i of each describing one point. For
     * example, markers at (55.7, 37.6) and (59.9, 30.3) with selectedPoint (56.0, 38.0) give lats
     * [55.7, 59.9, 56.0] and lons [37.6, 30.3, 38.0].
     */
    fun collectCoordinates(result: (lats: ArrayList<Double>, lons: ArrayList<Double>) -> Unit) {
        ensureCollections()

        val latList = arrayListOf<Double>()
        val lonList = arrayListOf<Double>()

        placemarks.traverse(object : MapObjectVisitor {

            override fun onCollectionVisitStart(p0: MapObjectCollection): Boolean {
                return true
            }

            override fun onCollectionVisitEnd(p0: MapObjectCollection) {
                // selectedPoint is appended last, after the visited placemarks, and only if
                // selectMarker set one.
                selectedPoint?.let {
                    latList.add(it.latitude)
                    lonList.add(it.longitude)
                }

                // result is invoked from the collection-end callback, not after traverse returns.
                result(latList, lonList)
            }

            override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
                // Objects without placemark info are left out of both lists.
                placemark.getPlacemarkInfo() ?: return

                placemark.geometry.let {
                    latList.add(it.latitude)
                    lonList.add(it.longitude)
                }
            }

            override fun onPolylineVisited(p0: PolylineMapObject) {}

            override fun onPolygonVisited(p0: PolygonMapObject) {}

            override fun onCircleVisited(p0: CircleMapObject) {}

            // Returning false keeps the traversal out of clustered collections, so their
            // placemarks are never counted.
            override fun onClusterizedCollectionVisitStart(p0: ClusterizedPlacemarkCollection): Boolean {
                return false
            }

            override fun onClusterizedCollectionVisitEnd(p0: ClusterizedPlacemarkCollection) {}

        })
    }

    fun getSelectedPoint() = selectedPoint

    /**
     * Placemarks whose markerId appears in ids are removed; an empty list or unknown ids remove
     * nothing.
     */
    fun removePlacemark(ids: List<String>) {
        ensureCollections()

        placemarks.traverse(object : MapObjectVisitor {

            override fun onCollectionVisitStart(p0: MapObjectCollection): Boolean {
                return true
            }

            override fun onCollectionVisitEnd(p0: MapObjectCollection) {
            }

            override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
                if (placemark.getPlacemarkInfo() != null) {

                    val info = placemark.getPlacemarkInfo()

                    if (ids.contains(info?.markerId)) {

                        placemarks.remove(placemark)
                    }
                }
            }

            override fun onPolylineVisited(p0: PolylineMapObject) {}

            override fun onPolygonVisited(p0: PolygonMapObject) {}

            override fun onCircleVisited(p0: CircleMapObject) {}

            override fun onClusterizedCollectionVisitStart(p0: ClusterizedPlacemarkCollection): Boolean {
                return false
            }

            override fun onClusterizedCollectionVisitEnd(p0: ClusterizedPlacemarkCollection) {}

        })
    }

    fun setSelected(info: YandexPlacemarkInfo) {
        ensureCollections()

        placemarks.traverse(object : MapObjectVisitor {

            override fun onCollectionVisitStart(p0: MapObjectCollection): Boolean {
                return true
            }

            override fun onCollectionVisitEnd(p0: MapObjectCollection) {
            }

            override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
                placemark.getPlacemarkInfo() ?: return

                // Every tagged placemark gets an explicit true or false, so the previous highlight
                // is cleared in the same pass; matching is by markerId only.
                placemark.updateHighlight(placemark.getPlacemarkInfo()?.markerId == info.markerId)
            }

            override fun onPolylineVisited(p0: PolylineMapObject) {}

            override fun onPolygonVisited(p0: PolygonMapObject) {}

            override fun onCircleVisited(p0: CircleMapObject) {}

            override fun onClusterizedCollectionVisitStart(p0: ClusterizedPlacemarkCollection): Boolean {
                return false
            }

            override fun onClusterizedCollectionVisitEnd(p0: ClusterizedPlacemarkCollection) {}

        })
    }

    fun selectMarker(mapMarker: MapMarker, maxIconWidth: Int) {
        ensureCollections()

        // For a marker without a position this is null, while its placemark sits at a default
        // Point.
        selectedPoint = mapMarker.position
        // Clearing first keeps the selected collection to a single placemark.
        selectedPlacemarks.clear()
        addPlacemark(selectedPlacemarks, mapMarker, maxIconWidth)
    }

    fun unselect() {
        ensureCollections()

        placemarks.traverse(object : MapObjectVisitor {

            override fun onCollectionVisitStart(p0: MapObjectCollection): Boolean {
                return true
            }

            override fun onCollectionVisitEnd(p0: MapObjectCollection) {
            }

            override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
                placemark.getPlacemarkInfo() ?: return

                // Only highlights in the ordinary collection are reset; the selected placemark and
                // selectedPoint are left as they are.
                placemark.updateHighlight(false)
            }

            override fun onPolylineVisited(p0: PolylineMapObject) {}

            override fun onPolygonVisited(p0: PolygonMapObject) {}

            override fun onCircleVisited(p0: CircleMapObject) {}

            override fun onClusterizedCollectionVisitStart(p0: ClusterizedPlacemarkCollection): Boolean {
                return false
            }

            override fun onClusterizedCollectionVisitEnd(p0: ClusterizedPlacemarkCollection) {
            }

        })
    }

}
