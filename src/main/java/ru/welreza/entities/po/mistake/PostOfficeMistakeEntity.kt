/*
 * Immutable record of reported post office errors, with a string-keyed map whose values may be
 * null.
 */
package ru.welreza.entities.po.mistake

data class PostOfficeMistakeEntity (
    val id: Int,
    val postalCode: String,
    val address: String,
    val isPochtomat: Boolean,
    val comment: String?,
    val mistakes: Map<String, String?>,
    val photos: Collection<String>?
)
