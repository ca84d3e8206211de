/*
 * Supplies a Drawable to MapKit as a placemark image. MapKit identifies it by uniqueId and gets a
 * bitmap from toBitmap() on each getImage call.
 */
package ru.welreza.android.yandexmapkit

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.yandex.runtime.image.ImageProvider

import androidx.core.graphics.drawable.toBitmap

class DrawableImageProvider(private val drawable: Drawable, private val uniqueId: String) : ImageProvider(true) {

    override fun getId(): String? {
        return uniqueId
    }

    override fun getImage(): Bitmap? {
        return drawable.toBitmap()
    }
}
