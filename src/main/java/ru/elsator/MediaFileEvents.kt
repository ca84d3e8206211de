package ru.elsator

/**
 * Video ad creative with its associated event URL map.
 */
class MediaFileEvents(
    val mediaFile: MediaFile,
    val events: Map<String, String?>,
) : AdRequest2
