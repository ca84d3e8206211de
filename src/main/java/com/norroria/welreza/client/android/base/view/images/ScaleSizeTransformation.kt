/*
 * Glide bitmap transformation that resizes each bitmap to the size the ScaleSize function returns
 * for the bitmap's own width and height. It ignores the output size that Glide requests.
 */
package com.norroria.welreza.client.android.base.view.images

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class ScaleSizeTransformation(
    private val scaleSize: GlideImageLoader.ScaleSize
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val (newWidth, newHeight) = scaleSize.transform(
            toTransform.width,
            toTransform.height
        )
        // With filter set to false the bitmap is scaled without bilinear filtering, and a zero or
        // negative result size makes createScaledBitmap throw. For example, a halving function
        // turns an 800x600 bitmap into 400x300.
        return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, false)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key combines fixed bytes with this instance's scale size.
        messageDigest.update(("glide_image_loader" + scaleSize).toByteArray())
    }
}
