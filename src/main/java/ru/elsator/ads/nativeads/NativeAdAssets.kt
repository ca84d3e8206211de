/*
 * Immutable data holder for the text, rating, media, image and extra parts of one native ad; every
 * field is nullable, so any part can be absent.
 */
package ru.elsator.ads.nativeads

import androidx.annotation.Keep

@Keep
public data class NativeAdAssets(
    val title: String?,
    val domain: String?,
    val age: String?,
    val description: String?,
    val actionTitle: String?,
    val warning: String?,
    val sponsored: String?,
    val price: String?,
    val rating: Float?,
    val reviewCount: String?,
    val media: NativeAdMedia?,
    val image: NativeAdImage?,
    val icon: NativeAdImage?,
    val favicon: NativeAdImage?,
    val extras: Map<String, Any>?
)
