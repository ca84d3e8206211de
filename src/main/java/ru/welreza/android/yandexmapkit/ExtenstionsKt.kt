/*
 * Extensions that connect a MapKit placemark to the YandexPlacemarkInfo stored in its userData.
 * They look that info up, change its marker's selected flag, and redraw the icon from it. If there
 * is no info, nothing happens.
 */
package ru.welreza.android.yandexmapkit

import android.graphics.PointF

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject

import ru.welreza.android.map.LocationPoint

fun PlacemarkMapObject.getPlacemarkInfo(): YandexPlacemarkInfo? {
    // A placemark that is no longer valid yields null, so neither updateHighlight nor refreshIcon
    // touches it.
    if (!isValid) {
        return null
    }
    val userData = userData
    if (userData is YandexPlacemarkInfo) {
        return userData
    }
    return null
}

fun PlacemarkMapObject.updateHighlight(highlighted: Boolean) {
    getPlacemarkInfo()?.let { info ->
        if (info.mapMarker.isSelected != highlighted) {
            info.mapMarker.isSelected = highlighted
            refreshIcon()
        }
    }
}

fun LocationPoint.toPoint() = Point(latitude, longitude)

fun PlacemarkMapObject.refreshIcon() {
    getPlacemarkInfo()?.let { info ->
        zIndex = info.mapMarker.priority.toFloat()

        info.icon?.let { drawable ->
            val imgProvider = DrawableImageProvider(drawable, info.markerId)
            val height = info.icon?.intrinsicHeight
            val width = info.icon?.intrinsicWidth
            // If the intrinsic size is zero or missing, the anchor cannot be divided out, so the
            // icon and style are left as they were.
            if (height != null && height != 0 && width != null && width != 0) {
                // Offsets are converted into icon fractions, with yOffset measured from the
                // bottom. For example, a 40×60 icon with offsets (20, 0) gets the anchor (0.5,
                // 1.0), which is bottom centre.
                val anchor = PointF(
                    info.mapMarker.anchor.xOffset.toFloat() / width,
                    1 - info.mapMarker.anchor.yOffset.toFloat() / height
                )
                setIcon(imgProvider, IconStyle(anchor, null, null, null, null, null, null))
            }
        }
    }
}
