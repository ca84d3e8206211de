/*
 * Wraps a list of photo strings so Room can map it through Converters.
 */
package ru.welreza.storage.entity.po

data class PostOfficeFeedbackPhotosListStorage(
    val photos: List<String>
)
