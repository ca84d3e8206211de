/*
 * Maps a server ad format name to the display type string by exact, case-sensitive match.
 */
package ru.elsator

/**
 * For example, "banner" gives "display", while "Banner" or an unlisted name falls through to
 * "unknown_type".
 */
fun String.toDisplayType(): String {
    return when (this) {
        "native" -> NATIVE_TYPE
        "instream" -> VIDEO
        "banner" -> DISPLAY
        "interstitial" -> NATIVE_INTERSTITIAL
        "rewarded" -> NATIVE_REWARDED
        else -> UNKNOWN_TYPE
    }
}

private const val DISPLAY = "display"
private const val NATIVE_TYPE = "native"
private const val NATIVE_REWARDED = "native-rewarded"
private const val NATIVE_INTERSTITIAL = "native-interstitial"
private const val VIDEO = "video"
private const val UNKNOWN_TYPE = "unknown_type"
