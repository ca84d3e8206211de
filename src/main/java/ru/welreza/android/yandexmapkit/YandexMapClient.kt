/*
 * Adapts a Yandex MapKit map view to BaseMapClient. It registers itself for object taps, camera
 * changes and map taps, turns those callbacks into the base class's notify calls, and moves the
 * camera for zoom, centering and fitting requests. Marker storage and selection go through
 * YandexMapObjectHelper, while fitting uses fitBounds with the topPadding fixed at construction.
 * The skipCameraEvent flag is shared between a placemark tap and the camera listener, so the
 * recentering move started by a tap reports no camera change when it finishes.
 */
package ru.welreza.android.yandexmapkit

import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import ru.welreza.android.map.BaseMapClient
import ru.welreza.android.map.LocationPoint
import ru.welreza.android.map.MapMarker
import ru.welreza.android.map.MapUtils
import ru.welreza.android.map.Transaction

internal class YandexMapClient(
    private val mapView: MapView,
    private val topPadding: Int
) : BaseMapClient(), MapObjectTapListener, CameraListener, InputListener {

    private val mapWindow = mapView.mapWindow
    private val map = mapWindow.map
    private val objectHelper = YandexMapObjectHelper(map)
    private val markerPadding = mapView.context.resources.getDimensionPixelOffset(R.dimen.marker_padding)

    /**
     * Starts true and is set to false only just before the tap-driven camera move; the next
     * finished camera event flips it back to true and is swallowed.
     */
    private var skipCameraEvent = true

    init {
        map.mapObjects.addTapListener(this)
        map.addCameraListener(this)
        map.addInputListener(this)
    }

    override fun getZoom(): Float = map.cameraPosition.zoom

    override fun getCenter(): LocationPoint? {
        // Reads the world point under the middle of the view rather than the camera target, and
        // returns null when screenToWorld can't map that screen point.
        val point = mapWindow.screenToWorld(screenCenter)
        return point?.let { LocationPoint(it.latitude, it.longitude) }
    }

    fun setZoom(zoom: Float) {
        // Keeps the current target, resets azimuth and tilt to 0 and moves without animation.
        map.move(CameraPosition(map.cameraPosition.target, zoom, 0f, 0f))
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        mapView.setNoninteractive(!enabled)
        // When a point is selected it also recenters on the selected point,
        // animated only when enabled is true.
        objectHelper.getSelectedPoint()?.toPoint()?.let { point ->
            moveCamera(CameraPosition(point, zoom, 0f, 0f), enabled)
        }
    }

    override fun clearSelection() {
        objectHelper.unselect()
    }

    override fun clear() = objectHelper.clear()

    override fun moveCamera(point: LocationPoint?, animated: Boolean) {
        if (point == null) return
        moveCamera(CameraPosition(point.toPoint(), zoom, 0f, 0f), animated)
    }

    override fun refresh() {
        setCenter(null)
    }

    override fun setCenter(locationPoint: LocationPoint?) {
        // Fits the camera around every coordinate the helper reports plus the optional extra
        // point; refresh passes null, so only the existing objects are fitted.
        objectHelper.collectCoordinates { latitudes, longitudes ->
            val mutableLatitudes = latitudes.toMutableList()
            val mutableLongitudes = longitudes.toMutableList()
            locationPoint?.let { point ->
                mutableLatitudes.add(point.latitude)
                mutableLongitudes.add(point.longitude)
            }
            fitBounds(mapView, mutableLatitudes.toDoubleArray(), mutableLongitudes.toDoubleArray(), topPadding)
        }
    }

    override fun addMarker(mapMarker: MapMarker) {
        // Passes three quarters of the view width, for example 810 for a 1080 px wide view.
        objectHelper.addMarker(mapMarker, (mapView.width * 0.75).toInt())
    }

    override fun beginTransaction(): Transaction = YandexTransaction()

    private fun handlePlacemarkTap(placemark: PlacemarkMapObject): Boolean {
        // Selection is set before the icon, anchor and screen checks, so a tap that ends in false
        // still leaves the placemark selected; returning false leaves the tap unconsumed.
        val placemarkInfo = placemark.getPlacemarkInfo() ?: return false
        objectHelper.setSelected(placemarkInfo)
        val markerHeight = placemarkInfo.icon?.intrinsicHeight ?: return false
        val markerWidth = placemarkInfo.icon?.intrinsicWidth ?: return false
        val anchor = placemarkInfo.mapMarker.anchor ?: return false
        val screenPoint = mapWindow.worldToScreen(placemark.geometry) ?: return false
        // Both offsets come from MapUtils using the marker's screen position, icon size, anchor
        // and markerPadding; when both are 0 the camera does not move.
        val yOffset = MapUtils.computeBottomOffset(screenPoint.y.toInt(), markerHeight, markerPadding)
        val xOffset = MapUtils.computeOffset(screenPoint.x.toInt(), markerWidth, mapView.width, anchor, markerPadding)
        if (xOffset != 0 || yOffset != 0) {
            val center = screenCenter
            // With a 1080x1920 view the center is (540, 960), so xOffset -100 and yOffset 200 move
            // the camera to the world point under screen (440, 1160).
            val offsetScreenPoint = ScreenPoint(center.x + xOffset, center.y + yOffset)
            val worldPoint = mapWindow.screenToWorld(offsetScreenPoint) ?: return false
            // Cleared right before the move so that onCameraPositionChanged drops the finished
            // event of this move instead of reporting it.
            skipCameraEvent = false
            moveCamera(CameraPosition(worldPoint, zoom, 0f, 0f), true)
        }

        notifyMarkerClick(placemarkInfo.mapMarker)

        return true
    }

    /** @return center of the map */
    private val screenCenter: ScreenPoint
        get() {
            // Integer division happens first, so a 1081 px wide view gives x = 540.
            return ScreenPoint((mapView.width / 2).toFloat(), (mapView.height / 2).toFloat())
        }

    private fun moveCamera(position: CameraPosition, animated: Boolean, duration: Float = 2.0f) {
        if (animated) {
            // The duration defaults to 2.0 and the callback is null, so nothing runs when the
            // animation ends.
            map.move(position, Animation(Animation.Type.SMOOTH, duration), null)
        } else {
            map.move(position)
        }
    }

    // region CameraListener
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        source: CameraUpdateReason,
        finished: Boolean
    ) {
        // Only finished movements are reported; intermediate frames during a gesture or animation
        // are ignored.
        if (finished) {
            if (!skipCameraEvent) {
                skipCameraEvent = true
                return
            }
            // Sends the world point under the middle of the view, then the focus region's top-left
            // corner, to notifyCameraChanged; nothing is sent if the middle can't be mapped.
            val topLeft = mapWindow.focusRegion.topLeft
            val leftTop = mapWindow.screenToWorld(screenCenter)
            if (leftTop != null) {
                notifyCameraChanged(
                    leftTop.latitude,
                    leftTop.longitude,
                    topLeft.latitude,
                    topLeft.longitude
                )
            }
        }
    }
    // endregion

    override fun onMapLongTap(map: Map, point: Point) {
        notifyMapLongTap(point.latitude, point.longitude)
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Taps on other map object types return false and are left unhandled.
        if (mapObject is PlacemarkMapObject)
            return handlePlacemarkTap(mapObject)

        return false
    }

    override fun onMapTap(map: Map, point: Point) {
        notifyMapTap(point.latitude, point.longitude)
    }

    companion object

    private inner class YandexTransaction : Transaction() {

        /**
         * Held by the transaction itself, so calling execute twice returns the ids from both runs.
         */
        private val markerIds = ArrayList<String>()

        override fun execute(): List<String> {
            // Adds every pending marker first, then removes the placemarks for those entries of
            // markers that are Strings.
            pendingMarkers.forEach {
                objectHelper.addMarker(it, (mapView.width * 0.75).toInt()).let { markerId -> markerIds.add(markerId) }
            }
            objectHelper.removePlacemark(markers.filterIsInstance<String>())
            return markerIds
        }
    }
}
