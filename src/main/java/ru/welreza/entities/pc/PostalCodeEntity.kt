/*
 * Holds a postal code with its address, optional name and creation time.
 */
package ru.welreza.entities.pc

import java.util.Date

data class PostalCodeEntity(
    val name: String?,
    val address: String,
    val code: String,
    val creationTime: Date
)
