/*
 * Every field has a default, so ZagsTempData() needs no arguments, and the private id still counts
 * in equals.
 */
package ru.welreza.payments.entities.gosposhlina.zags

data class ZagsTempData(
    private val id: String = "",
    val serviceGroupName: String = "",
    val regionCode: String = ""
)
