/*
 * Sets an image resource and replaces its tint list; a null tint clears it.
 */
package ru.welreza.android.utils.extensions

import android.widget.ImageView

fun ImageView.setImageResourceWithTint(
    imageResId: Int,
    tint: Int?
) {
    setImageResource(imageResId)
    imageTintList = tint?.let { getColorStateList(it) }
}
