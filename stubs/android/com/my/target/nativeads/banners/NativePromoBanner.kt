// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads.banners

import com.my.target.common.models.ImageData

class NativePromoBanner(
    private val title: String?,
    private val description: String?,
    private val domain: String?,
    private val ageRestrictions: String?,
    private val advertisingLabel: String?,
    private val ctaText: String?,
    private val disclaimer: String?,
    private val navigationType: String?,
    private val rating: Float,
    private val votes: Int,
    private val hasVideo: Boolean,
    private val image: ImageData?,
    private val icon: ImageData?,
    private val cards: List<Any>?,
) {
    fun n() = title
    fun f() = description
    fun i() = domain
    fun d() = ageRestrictions
    fun c() = advertisingLabel
    fun e() = ctaText
    fun g() = disclaimer
    fun k() = navigationType
    fun l() = rating
    fun o() = votes
    fun v() = hasVideo
    fun t() = image
    fun j() = icon
    fun r() = cards
}
