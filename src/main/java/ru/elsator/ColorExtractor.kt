/*
 * Finds a bitmap's dominant colour. It shrinks the bitmap to roughly 12544 pixels, copies the
 * pixels into an array and quantizes them into swatches with the default swatch filter. It then
 * builds a SwatchSet from those swatches and six vibrant and muted targets, and returns the RGB of
 * its dominant swatch. Only the temporary scaled copy is recycled, so the caller's bitmap stays
 * usable.
 */
package ru.elsator

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.ceil
import kotlin.math.sqrt

internal object ColorExtractor {

    /**
     * Returns the RGB value of the dominant swatch of [bitmap], or transparent if there is none.
     */
    fun getDominantColor(bitmap: Bitmap): Int {
        val swatches: ArrayList<*>
        val pixels: IntArray
        val targets = ArrayList<ColorTarget>()
        val filters: MutableList<SwatchFilter> = ArrayList()
        // Pixel-area cap: larger bitmaps are scaled so that width times height lands near this
        // value.
        val resizeArea: Int = 12544
        val originalWidth: Int
        val originalHeight: Int
        var scaleRatio: Double = -1.0

        if (bitmap.isRecycled) {
            throw IllegalArgumentException("Bitmap is not valid")
        } else {
            filters.add(SwatchSet.DEFAULT_FILTER)
        }

        targets.add(ColorTarget.VIBRANT)
        targets.add(ColorTarget.LIGHT_VIBRANT)
        targets.add(ColorTarget.LIGHT_MUTED)
        targets.add(ColorTarget.MUTED)
        targets.add(ColorTarget.DARK_VIBRANT)
        targets.add(ColorTarget.DARK_MUTED)
        originalWidth = bitmap.width
        originalHeight = bitmap.height

        val calculatedAspectRatio: Int = originalWidth * originalHeight
        if (calculatedAspectRatio > resizeArea) {
            // Side ratio that scales the area down to the cap, e.g. 224x224 = 50176 > 12544 gives
            // sqrt(0.25) = 0.5, so the result is 112x112 = 12544.
            scaleRatio = sqrt(resizeArea / calculatedAspectRatio.toDouble())
        }

        // scaleRatio stays -1 when the area is at or under the cap, so the original bitmap is read
        // unscaled.
        val scaledBitmap = if (scaleRatio <= 0)
            bitmap
        else
            Bitmap.createScaledBitmap(
                bitmap,
                ceil(bitmap.width * scaleRatio).toInt(),
                ceil(bitmap.height * scaleRatio).toInt(),
                false
            )

        pixels = IntArray(scaledBitmap.width * scaledBitmap.height).apply {
            scaledBitmap.getPixels(this, 0, scaledBitmap.width, 0, 0, scaledBitmap.width, scaledBitmap.height)
        }

        swatches = ColorQuantizer(
            pixels,
            if (filters.isEmpty()) null else filters.toTypedArray(),
        ).swatches

        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle()
        }

        SwatchSet(swatches, targets).apply {
            // Normalizes each target's weights in place so the positive entries sum to 1, e.g. 2,
            // 1, 0 become 0.667, 0.333, 0; non-positive entries are untouched, and an array with
            // no positive weight is left alone to avoid dividing by zero.
            for (number in 0 until targets.size) {
                (this.targets[number] as ColorTarget).weights.run {
                    val length = size
                    var totalWeight = 0f
                    for (i in 0 until length) {
                        if (this[i] > 0) {
                            totalWeight += this[i]
                        }
                    }
                    if (totalWeight != 0f) {
                        for (i in 0 until length) {
                            if (this[i] > 0) {
                                this[i] = this[i] / totalWeight
                            }
                        }
                    }
                }
            }

            // Because apply is inline, this return leaves getDominantColor directly.
            return dominantSwatch?.rgb ?: Color.TRANSPARENT
        }
    }
}
