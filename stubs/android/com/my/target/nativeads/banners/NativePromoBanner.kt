// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads.banners

import com.my.target.common.models.ImageData

class NativePromoBanner(
    val title: String?,
    val description: String?,
    val domain: String?,
    val ageRestrictions: String?,
    val advertisingLabel: String?,
    val ctaText: String?,
    val disclaimer: String?,
    val navigationType: String?,
    val rating: Float,
    val votes: Int,
    private val hasVideo: Boolean,
    val image: ImageData?,
    val icon: ImageData?,
    val cards: List<Any>?,
) {
    fun hasVideo() = hasVideo
}
