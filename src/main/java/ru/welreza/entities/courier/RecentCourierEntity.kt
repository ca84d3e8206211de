/*
 * Holds a plain address, name, phone and optional comment, with no Gson key annotations.
 */
package ru.welreza.entities.courier

data class RecentCourierEntity(
    val address: String,
    val name: String,
    val phone: String,
    val comment: String?
)
