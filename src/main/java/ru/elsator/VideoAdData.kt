package ru.elsator

/** Holder of the ad data. */
internal class VideoAdData(
    val info: AdInfo,
    val brand: String?,
    val clickUrl: String?,
    val disclaimer: String?,
    val landingPage: String?,
    val juristicInfo: String,
    val caption: String?,
    val media: MediaFileEvents,
    val events: ListTriple<String?, String?, String?>
) : AdMarkupSource
