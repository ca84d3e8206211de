/*
 * Maps a Drawable to a value; the only branch throws NullPointerException for any input.
 */
package ru.ralveno.utils.image

import android.graphics.drawable.Drawable

class ImageResolverDrawableMapper : (Drawable) -> Any {

    override operator fun invoke(image: Drawable): Any = when (image::class) {
        else -> throw NullPointerException()
    }
}
