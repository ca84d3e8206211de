package ru.elsator

fun AdConfig.formatName(): String {
    // There is no else branch, so each new AdConfig subtype must be mapped here.
    return when (this) {
        is AdConfigBasic -> "native"
        is AdRequestParams -> "banner"
        is AdConfigWithContext -> "interstitial"
        is AdSlotParams -> "rewarded"
        is AdLoadRequest -> "instream"
    }
}
