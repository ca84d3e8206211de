/*
 * Fetches the image at imageUrl through the owner's helper, stores it in the owner's assets with
 * its pixel size, then redraws imageView.
 */
package ru.elsator.mediation.mytarget2

import android.widget.ImageView

import ru.elsator.ads.nativeads.NativeAdImage

internal suspend fun loadNativeAdImage(
    owner: NativeAdController,
    imageUrl: String,
    imageView: ImageView
) {
    // A null bitmap ends the call early, leaving both the assets and the view unchanged.
    val imageBitmap =
        owner.helper.loadImage(owner.mediationAdListener.id, imageUrl) ?: return
    owner.assets = owner.assets.copy(
        image = NativeAdImage(
            bitmap = imageBitmap, width = imageBitmap.width, height = imageBitmap.height
        )
    )
    owner.refreshView(imageView)
}
