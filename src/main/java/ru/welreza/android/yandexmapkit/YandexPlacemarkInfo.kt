/*
 * Pairs a MapMarker with an icon width limit for placemark userData; markerId is the marker's
 * hashCode as text.
 */
package ru.welreza.android.yandexmapkit

import android.graphics.drawable.Drawable
import ru.welreza.android.map.MapMarker

data class YandexPlacemarkInfo(
    val mapMarker: MapMarker,
    val maxIconWidth: Int
) {

    val icon: Drawable? get() = mapMarker.adapter?.getDrawable(maxIconWidth)

    val markerId: String
        get() = mapMarker.hashCode().toString()

}
