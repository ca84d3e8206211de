/*
 * Glide bitmap transformation that resizes each bitmap to the width and height that
 * scaleSize.transform computes from the source's own size, ignoring the outWidth and outHeight
 * Glide passes in.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import java.security.MessageDigest

internal class ScaleSizeTransformation(
    private val scaleSize: GlideImageLoader.ScaleSize
) : BitmapTransformation() {

    /**
     * The key combines fixed bytes with this instance's scaleSize, so cached results vary by size.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("glide_image_loader" + scaleSize).toByteArray())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        // The pool argument is not used; the scaled bitmap comes straight from createScaledBitmap.
        val (scaledWidth, scaledHeight) = scaleSize.transform(toTransform.width, toTransform.height)

        // filter is false, so scaling is done without bilinear filtering.
        return Bitmap.createScaledBitmap(
            toTransform,
            scaledWidth,
            scaledHeight,
            false
        )
    }
}
