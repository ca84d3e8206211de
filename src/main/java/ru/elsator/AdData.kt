package ru.elsator

/**
 * Why a loaded ad was never shown, reported in ImpressionErrorEvent: the constant's name and,
 * where the caller gives one, the detail in [message]. AdStatus and VideoAdError are its names at
 * other callers.
 */
internal enum class AdData {
    NOT_STARTED,
    UNKNOWN_REASON,
    MEDIA_ERROR;

    var message: String? = null

    fun filterName(): String? = message
}

internal typealias AdStatus = AdData

internal typealias VideoAdError = AdData
