/*
 * One identifier and value pair inside an autofill list; either part may be null.
 */
package ru.welreza.storage.entity.ud

data class FieldStorage(
        val identifier: String?,
        val value: String?
)
