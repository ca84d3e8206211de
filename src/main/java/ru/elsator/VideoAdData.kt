package ru.elsator

/** Holder of the ad data. */
internal class VideoAdData(
    override val info: ElsatorAd,
    val brand: String?,
    val clickUrl: String?,
    val disclaimer: String?,
    val landingPage: String?,
    val juristicInfo: String,
    val caption: String?,
    val media: MediaFileEvents,
    val events: ListTriple
) : AdMarkupSource
