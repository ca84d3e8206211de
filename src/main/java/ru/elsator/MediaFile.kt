/*
 * Holds a media file's URL and type, with width and height mutable so they can be filled in later.
 */
package ru.elsator

data class MediaFile(
    val url: String,
    val delivery: String?,
    val type: String?,
    var width: Int,
    var height: Int,
)
