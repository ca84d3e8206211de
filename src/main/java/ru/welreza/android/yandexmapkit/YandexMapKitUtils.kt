package ru.welreza.android.yandexmapkit

import android.content.Context
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import ru.welreza.android.logger.Logger
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

/**
 * Changes box in place and returns the same instance. x is latitude and y is longitude.
 */
private fun extendBox(box: BoundingBox, x: Double, y: Double): BoundingBox {
    if (x < box.getMinX()) {
        box.setMinX(x)
    }
    if (x > box.getMaxX()) {
        box.setMaxX(x)
    }
    if (y < box.getMinY()) {
        box.setMinY(y)
    }
    if (y > box.getMaxY()) {
        box.setMaxY(y)
    }
    return box
}

/** Initializes Yandex Map Kit */
fun initializeMapKit(context: Context) {
    val apiKey = context.getString(R.string.api_key)
    // Any failure is only logged, so the app keeps running without a working map. The key is set
    // before initialize is called.
    try {
        MapKitFactory.setApiKey(apiKey)
        MapKitFactory.initialize(context)
    } catch (t: Throwable) {
        Logger.error { "YA_MAP: $t" }
    }
}

/** Fits camera inset of the view on [latitudes] and [longitudes] */
internal fun fitBounds(
    mapView: MapView,
    latitudes: DoubleArray,
    longitudes: DoubleArray,
    topPadding: Int
) {
    // Init bounding box
    val box = BoundingBox()
    var index = 0
    // Extra entries in the longer array are ignored.
    val count = min(latitudes.size, longitudes.size)
    while (index < count) {
        extendBox(box, latitudes[index], longitudes[index])
        index++
    }

    // Map width (longitude span) and height (latitude span)
    val mapWidth = box.getMaxY() - box.getMinY()
    // The latitude span comes from the x bounds.
    val mapHeight = box.getMaxX() - box.getMinX()

    // Map view offset
    val padding = mapView.resources.getDimensionPixelSize(R.dimen.marker_padding)
    val mapWindow = mapView.mapWindow
    val worldLeftBottom = mapWindow.screenToWorld(ScreenPoint(0f, topPadding.toFloat()))
        ?: return
    val map = mapWindow.map
    val zoom = map.cameraPosition.zoom
    val mapViewHeight = mapView.height
    val mapViewWidth = mapView.width
    // Calculate zoom by latitude
    val worldTopBottom = mapWindow.screenToWorld(ScreenPoint(0f, 0f)) ?: return
    // Latitude span hidden under the top padding at the current zoom.
    val mapVerticalOffset = abs(worldTopBottom.latitude - worldLeftBottom.latitude)
    val worldLeftBottomPadding = mapWindow.screenToWorld(
        ScreenPoint(
            0f,
            (mapViewHeight - padding).toFloat()
        )
    ) ?: return
    val realMaxYOffset = abs(worldLeftBottomPadding.latitude - worldLeftBottom.latitude)
    // Scale factor between the current zoom and the maximum zoom
    val defaultMaxZoomInMeters = 2.0.pow((21.0f - zoom).toDouble())
    // Calculate zoom of the polygon fit by latitude
    val lambdaLat = realMaxYOffset / defaultMaxZoomInMeters
    // The number of zoom halvings from 21 until the span fits, e.g. span/lambda = 5 gives
    // ceil(2.32) = 3 and zoom 18.
    val latZoomSteps = ceil(ln(mapHeight / lambdaLat) / ln(2.0))
    // A zero latitude span gives an infinite step count
    val yndMapFitZoomLat =
        21.0 - (if (latZoomSteps.isInfinite()) 0.0 else latZoomSteps)
    // Calculate zoom of the polygon fit by longitude
    val worldRightBottom = mapWindow.screenToWorld(
        ScreenPoint(
            (mapViewWidth - padding).toFloat(),
            0f
        )
    ) ?: return
    // Measured at two different screen rows. Only longitudes are compared.
    val mapHorizontalOffset = abs(worldRightBottom.longitude - worldLeftBottom.longitude)
    val lambdaLon = mapHorizontalOffset / defaultMaxZoomInMeters
    // A zero longitude span gives +infinity here, so the min below falls back to the latitude
    // zoom. A single point ends at zoom 21.
    val yndMapFitZoomLon =
        21.0 - ceil(ln(mapWidth / lambdaLon) / ln(2.0))
    // Take the smaller of the two fitting zooms
    val zoomDifference = min(
        abs(yndMapFitZoomLat),
        abs(yndMapFitZoomLon)
    ).toFloat()
    // Latitude offset compensating the top padding at the new zoom
    val maxRealOffset = mapVerticalOffset / 2.0.pow((zoomDifference - zoom).toDouble())
    val mapCenter = Point(
        (box.getMaxX() + box.getMinX()) / 2 + maxRealOffset,
        (box.getMaxY() + box.getMinY()) / 2
    )
    map.move(CameraPosition(mapCenter, zoomDifference, 0f, 0f))
}
