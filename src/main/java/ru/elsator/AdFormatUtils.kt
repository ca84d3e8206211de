package ru.elsator

fun AdSlot.formatName(): String {
    // Any other AdConfig subtype (the instream request) maps to instream.
    return when (this) {
        is AdConfigBasic -> "native"
        is AdRequestParams -> "banner"
        is AdConfigWithContext -> "interstitial"
        is AdSlotParams -> "rewarded"
        else -> "instream"
    }
}
